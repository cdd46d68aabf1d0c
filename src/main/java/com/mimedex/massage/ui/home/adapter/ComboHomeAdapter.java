/*
 * RecyclerView adapter that binds any ICombo item into one row layout: image, name, sold price,
 * sold count, duration and type, each taken from the item's display methods.
 */
package com.mimedex.massage.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.base.CommonAdapter;
import com.mimedex.rylibrary.model.uimodel.ICombo;
import com.mimedex.rylibrary.util.ImageUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ComboHomeAdapter<T extends ICombo> extends CommonAdapter<T> {
    public ComboHomeAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
        // Applies AutoLayout scaling once per created view, so recycled holders are not scaled
        // again in convert.
        AutoUtils.auto(itemView);
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {
        ImageView image = holder.getView(R.id.image_combo);
        // default_img is the placeholder passed to the loader for this image view.
        ImageUtil.loadImage(mContext, image, t.displayImageUrl(), R.drawable.default_img);
        holder.setText(R.id.tv_name, t.displayName());
        TextView tvPrice = holder.getView(R.id.tv_price);
        // The price is set through the TextView itself, not holder.setText as the other fields
        // are.
        tvPrice.setText(t.displaySoldPrice());
        holder.setText(R.id.tv_sold_number, t.displaySoldNumber());
        holder.setText(R.id.tv_duration, t.displaySoldDuration());
        holder.setText(R.id.tv_type, t.displayType());
    }

    /**
     * Replaces the list reference without notifying; the caller must refresh the adapter
     * afterwards.
     */
    public void setDatas(List<T> comboList) {
        this.mDatas = comboList;
    }
}
