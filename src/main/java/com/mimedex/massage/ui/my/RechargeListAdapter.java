/*
 * Shows recharge options in a RecyclerView list: each row displays the amount and the bonus, and
 * the held list can be replaced, extended or read by position.
 */
package com.mimedex.massage.ui.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.base.CommonAdapter;
import com.mimedex.rylibrary.model.RechargeListInfo;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RechargeListAdapter extends CommonAdapter<RechargeListInfo> {


    public RechargeListAdapter(Context context, List<RechargeListInfo> rechargeListInfos,int layoutId) {
        super(context, layoutId, rechargeListInfos);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView){
        super.onViewHolderCreated(holder,itemView);
        // AutoUtils.auto rescales the row's views once, when the row is created, so convert does
        // not repeat it on recycled rows.
        AutoUtils.auto(itemView);
    }

    @Override
    protected void convert(ViewHolder viewHolder, RechargeListInfo rechargeListInfo, int position) {
        TextView tvScore =  viewHolder.getView(R.id.tv_score);
        // With presentPrice 50 and amount 500, the row reads 赠50元 and 500元.
        tvScore.setText("赠"+rechargeListInfo.getPresentPrice()+"元");
        TextView tvAmount =   viewHolder.getView(R.id.tv_amount);
        tvAmount.setText(rechargeListInfo.getAmount().toString()+"元");

    }

    public void setData(List<RechargeListInfo> rechargeListInfos) {
        // Stores the caller's list itself, so later changes to that list show up here; redrawing
        // is left to the caller.
        this.mDatas = rechargeListInfos;
    }

    public void addData(List<RechargeListInfo>  rechargeListInfos) {
        // Appends in place, so after setData this adds into the caller's own list.
        this.mDatas.addAll(rechargeListInfos);
    }

    public RechargeListInfo getItem(int pos) {
        // pos must be within the held list's range.
        return mDatas.get(pos);
    }

}
