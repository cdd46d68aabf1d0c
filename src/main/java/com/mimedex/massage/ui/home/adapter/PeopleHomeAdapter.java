/*
 * Binds each IPeople item to a list row showing name, grade, a tip shown only when isColla()
 * equals COLLA_NO, a round avatar and a row of label chips. CommonAdapter creates the holder,
 * onViewHolderCreated scales the new row with AutoUtils, and convert fills it for each position.
 * The chips come from createShowLabel, which clears the FlowLayout first because a recycled row
 * still holds the previous item's chips. setDatas and addDatas only change the backing list
 * mDatas; neither notifies the adapter.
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
import com.mimedex.rylibrary.model.uimodel.IPeople;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.ImageUtil;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.widget.flowlayout.FlowLayout;
import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PeopleHomeAdapter<T extends IPeople>  extends CommonAdapter<T> {

    public PeopleHomeAdapter(Context mContext, int mLayoutId, List<T> mDataList) {
        super(mContext, mLayoutId, mDataList);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
        // Runs once when a row view is created, so convert later reuses the already scaled view
        // for every position bound to it.
        AutoUtils.auto(itemView);

    }


    @Override
    protected void convert(ViewHolder holder, T people, int position) {

        holder.setText(R.id.tv_user_name, people.displayName());
        holder.setText(R.id.tv_grade, people.displayGrade());
        holder.setVisible(R.id.tv_colle_tip, people.isColla() == IPeople.COLLA_NO);
        CircleImageView ivHeader = holder.getView(R.id.user_header);
        ImageUtil.loadCircleImage(mContext, ivHeader, people.displayImageUrl());

        FlowLayout userFlow = holder.getView(R.id.flowLayout);
        userFlow.createShowLabel(people.getLables());
        // Runs after the FlowLayout's own createShowLabel; this method starts with removeAllViews,
        // so the chips it builds are the ones left showing.
        createShowLabel(userFlow, people.getLables());
    }

    /**
     * Stores the given list reference as it is, so later addDatas calls append into the caller's
     * own list.
     */
    public void setDatas(List<T> peopleList) {
        mDatas = peopleList;
    }

    public void addDatas(List<T> data) {
        // Appends in place; if setDatas was given null, this throws NullPointerException.
        mDatas.addAll(data);
    }

    public void createShowLabel(FlowLayout userFlow, List<LabelItem> labelItems) {
        userFlow.removeAllViews();
        // One LayoutParams object is shared by every chip: wrap-content both ways, 10dp left and
        // bottom margin.
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(CommonUtil.dp2px(mContext, 10), 0, 0, CommonUtil.dp2px(mContext, 10));
        // A null list leaves the layout empty after the clear above; items with an empty display
        // name are skipped, so there can be fewer chips than list items.
        if (labelItems != null) {
            for (int i = 0; i < labelItems.size(); i++) {
                LabelItem labelItem = labelItems.get(i);
                if (StringUtil.isNotEmpty(labelItem.displayLabelName())) {
                    TextView view = new TextView(mContext);
                    view.setText(labelItem.displayLabelName());
                    view.setTextColor(ContextCompat.getColor(mContext, labelItem.getLabelTextColor()));
                    view.setPadding(CommonUtil.dp2px(mContext,4), 0, CommonUtil.dp2px(mContext,4), 0);
                    view.setGravity(Gravity.CENTER);
                    view.setBackgroundResource(labelItem.getLabelBackgroundResource());
                    // TextView.setTextSize(float) takes sp units, so this is 12sp.
                    view.setTextSize(12);
                    view.setLayoutParams(params);
                    AutoUtils.auto(view);

                    userFlow.addView(view);
                }
            }
        }
    }
}
