/*
 * Binds IMerchant items for the home merchant list: name, distance, image and labels, plus a tip
 * that is shown only for merchants whose isColla value equals COLLA_NO. The list's own labels come
 * from FlowLayout.createShowLabel. This adapter's createShowLabel builds label TextViews into any
 * given FlowLayout, and setDatas swaps the list reference without notifying.
 */
package com.mimedex.massage.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.base.CommonAdapter;
import com.mimedex.rylibrary.model.uimodel.IMerchant;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.ImageUtil;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.widget.RoundImageView;
import com.mimedex.rylibrary.view.widget.flowlayout.FlowLayout;
import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MerchantHomeAdapter<T extends IMerchant> extends CommonAdapter<T> {
    public MerchantHomeAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, final View itemView) {
        super.onViewHolderCreated(holder, itemView);
        AutoUtils.auto(itemView);
    }

    @Override
    protected void convert(ViewHolder holder, T t, final int position) {
        holder.setText(R.id.tv_name,t.displayMerchantName());
        holder.setText(R.id.tv_distance,t.displayMerchantDistance());
        // The tip is visible only when isColla equals COLLA_NO; any other value hides it.
        holder.setVisible(R.id.tv_colle_tip, t.isColla() == IMerchant.COLLA_NO);
        RoundImageView roundImageView = holder.getView(R.id.riv_image);

        ImageUtil.loadImage(mContext,roundImageView,t.displayMerchantImageUrl(),R.drawable.default_img);
        FlowLayout flowLayout = holder.getView(R.id.flowLayout);
        flowLayout.createShowLabel(t.displayMerchantLables());
    }

    public void setDatas(List<T> merchantList) {
        this.mDatas = merchantList;
    }

    /**
     * Clears the layout first, so repeated calls replace the labels rather than add to them. A
     * null list leaves the layout empty, and labels with an empty name are skipped. All views
     * share one LayoutParams with 10dp left and top margins.
     */
    public void createShowLabel(FlowLayout userFlow, List<LabelItem> labelItems) {
        userFlow.removeAllViews();
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(CommonUtil.dp2px(mContext,10),CommonUtil.dp2px(mContext,10),0,0);
        if (labelItems != null){
            for (int i = 0; i < labelItems.size(); i++) {
                LabelItem labelItem = labelItems.get(i);
                if (StringUtil.isNotEmpty(labelItem.displayLabelName())){
                    TextView textView = new TextView(mContext);
                    textView.setText(labelItem.displayLabelName());
                    // The label gives a colour resource id, which is resolved through
                    // ContextCompat before use.
                    textView.setTextColor(ContextCompat.getColor(mContext,labelItem.getLabelTextColor()));
                    textView.setPadding(CommonUtil.dp2px(mContext, 4), 0, CommonUtil.dp2px(mContext, 4), 0);
                    textView.setGravity(Gravity.CENTER);

                    textView.setBackgroundResource(labelItem.getLabelBackgroundResource());
                    // The size is 12 in scaled pixels, the default unit, and AutoUtils then scales
                    // the view.
                    textView.setTextSize(12);

                    textView.setLayoutParams(params);
                    AutoUtils.auto(textView);
                    userFlow.addView(textView);
                }
            }
        }
    }
}
