/*
 * Adapter that renders RecordInfo rows for the points-exchange list, with setData and addData for
 * the refresh and load-more paths.
 */
package com.mimedex.massage.ui.my;

import android.content.Context;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.RecordInfo;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class IntegralExchangeListAdapter extends CommonAdapter<RecordInfo> {


    /**
     * The parent constructor takes the layout before the data, so the arguments are reordered
     * here.
     */
    public IntegralExchangeListAdapter(Context context, List<RecordInfo> datas, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RecordInfo item, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvAmount = holder.getView(R.id.tv_amount);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvResidualIntegral = holder.getView(R.id.tv_residual_integral);
        tvTitle.setText(item.getTitle());
        tvTime.setText(item.getCreateTime());
        tvAmount.setText(item.getConsumPrice());
        // The residual-integral view is filled from getPayMoth.
        tvResidualIntegral.setText(item.getPayMoth());
    }

    public void setData(List<RecordInfo> result) {
        // The caller's list becomes the adapter's own, and later addData calls append into it, so
        // it must be mutable.
        mDatas = result;
        notifyDataSetChanged();
    }

    public void addData(List<RecordInfo> result) {
        // Appends to whatever list setData last supplied.
        mDatas.addAll(result);
        notifyDataSetChanged();
    }
}
