/*
 * Adapter for order rows built on MultiItemTypeAdapter with a single delegate that accepts every
 * item, so all orders share one layout. convert fills the image, titles and prices from the IOrder
 * interface. setDatas and addDatas change the backing list without notifying, leaving that to the
 * caller.
 */
package com.mimedex.massage.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.uimodel.IOrder;
import com.mimedex.rylibrary.util.ImageUtil;
import com.mimedex.rylibrary.view.widget.RoundImageView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderRecyclerViewAdapter extends MultiItemTypeAdapter<IOrder> {

    public OrderRecyclerViewAdapter(Context context, List<IOrder> data) {
        super(context, data);
        addItemViewDelegate(new IOrderItemViewDelegate());
    }

    private class IOrderItemViewDelegate implements ItemViewDelegate<IOrder> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_rv_order_already_view;
        }

        @Override
        public boolean isForViewType(IOrder item, int position) {
            // Always true: this is the only delegate, so every position maps to this layout.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, IOrder iOrder, int position) {

            RoundImageView ivImage = holder.getView(R.id.imageView);
            TextView tvTitle = holder.getView(R.id.title);
            TextView tvContent = holder.getView(R.id.tvSubheading);

            TextView tvOrderUnitPrice = holder.getView(R.id.tv_unit_price);
            TextView tvOrderAllPrice = holder.getView(R.id.tv_all_price);

            ImageUtil.loadImage(mContext, ivImage, iOrder.displayImageUrl(), R.drawable.default_img);
            tvTitle.setText(iOrder.getOrderTitle());
            tvContent.setText(iOrder.getOrderSubTitle());
            tvOrderUnitPrice.setText(iOrder.getOrderUnitPrice());
            tvOrderAllPrice.setText(iOrder.getOrderAllPrice());

        }
    }

    public void setDatas(List datas) {
        // Replaces the inherited list reference rather than copying, so the caller's list becomes
        // the adapter's list.
        this.mDatas = datas;
    }

    public void addDatas(List datas) {
        // Appends to whichever list the last setDatas installed.
        this.mDatas.addAll(datas);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
        // Applies AutoUtils to each newly created row view once, when its holder is made.
        AutoUtils.auto(itemView);

    }
}
