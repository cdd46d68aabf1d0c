/*
 * Binds each INotification to a row showing its title and creation time. setDatas and addDatas
 * change mDatas without notifying, so callers must call notifyDataSetChanged afterwards, as
 * SystemNotifActivity does.
 */
package com.mimedex.rylibrary.comui;

import android.content.Context;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.base.CommonAdapter;
import com.mimedex.rylibrary.model.uimodel.INotification;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SystemNotifAdapter extends CommonAdapter<INotification> {
    public SystemNotifAdapter(Context context, int layoutId, List<INotification> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, INotification iNotification, int position) {
        holder.setText(R.id.tv_title, iNotification.getTitle());
        holder.setText(R.id.tv_time, iNotification.getCreateTime());
    }


    public void setDatas(List list) {
        // Stores a reference to the caller's list rather than a copy, so a later addDatas appends
        // to that same list.
        mDatas = list;
    }

    public void addDatas(List list) {
        mDatas.addAll(list);
    }
}
