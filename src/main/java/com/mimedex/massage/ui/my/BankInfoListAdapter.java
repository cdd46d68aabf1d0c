/*
 * Renders each BankInfoUiModel as a row showing its bank name. The name view's selected state
 * mirrors the model's isSelected flag, so the current choice can be styled apart from the other
 * rows.
 */
package com.mimedex.massage.ui.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.uimodel.BankInfoUiModel;
import com.mimedex.rylibrary.util.LogX;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BankInfoListAdapter<T extends BankInfoUiModel> extends CommonAdapter<T> {
    public BankInfoListAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    /**
     * This replaces the adapter's list reference and redraws. BankInfoListActivity passes its own
     * bankList, so flag changes made there show after this call.
     */
    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder,itemView);
        // Autolayout scaling is applied once, when each row view is first created, not on every
        // reuse of that row.
        AutoUtils.auto(itemView);
    }

    @Override
    protected void convert(ViewHolder viewHolder, T model, int position) {
        TextView tvBankName = viewHolder.getView(R.id.tv_bank_name);
        // Logs each row's selected flag every time the row is bound.
        LogX.d("jdoe","isSelected = "+ model.isSelected() );
        tvBankName.setText(model.getBankName());
        tvBankName.setSelected(model.isSelected());

    }
}
