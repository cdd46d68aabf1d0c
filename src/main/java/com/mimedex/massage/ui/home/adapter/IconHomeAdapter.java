/*
 * Binds IIcon items for the home icon grid: the name, an image loaded with a default placeholder,
 * and a VIP badge with a number shown only for VIP items. setDatas swaps the list reference
 * without notifying, so the caller refreshes afterwards.
 */
package com.mimedex.massage.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.base.CommonAdapter;
import com.mimedex.rylibrary.model.uimodel.IIcon;
import com.mimedex.rylibrary.util.ImageUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IconHomeAdapter<T extends IIcon> extends CommonAdapter<T>{
    public IconHomeAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, final View itemView) {
        super.onViewHolderCreated(holder, itemView);
        AutoUtils.auto(itemView);
    }

    @Override
    protected void convert(ViewHolder holder,T t, final int position) {
        holder.setText(R.id.tv_name,t.displayIconName());
        ImageView iconImage = holder.getView(R.id.image_icon);
        ImageView ivVip = holder.getView(R.id.image_isvip);
        boolean isVip = t.isVip();
        // INVISIBLE rather than GONE keeps the badge's space, so VIP and non-VIP cells line up.
        ivVip.setVisibility(isVip ? View.VISIBLE : View.INVISIBLE);
        // Non-VIP items get an empty number, which clears any text a recycled holder still shows.
        holder.setText(R.id.tv_number,  isVip ? t.displayNumber() : "");
        ImageUtil.loadImage(mContext,iconImage,t.displayImageUrl(),R.drawable.default_img);
    }

    public void setDatas(List<T> iconList) {
        this.mDatas = iconList;
    }
}
