/*
 * One page of a ConvenientBanner carousel: createView builds a centre-cropped ImageView held in a
 * field, and UpdateUI loads the ad's display URL into it with default_img as the placeholder.
 */
package com.mimedex.massage.ui.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.AdverInfo;
import com.mimedex.rylibrary.util.ImageUtil;

/**
 * 首页广告轮播的一页: 广告主图
 */
public class AdverListHolder implements Holder<AdverInfo> {
    /**
     * Set only in createView, so UpdateUI relies on createView having run first for this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AdverInfo data) {
        ImageUtil.loadImage(context, imageView, data.displayUrl(), R.drawable.default_img);
    }
}
