/*
 * Binds any IPeople item into a RecyclerView row showing a name, a grade and a set of labels laid
 * out in a FlowLayout. Each row view is rescaled once when its holder is created, and setDatas can
 * swap the backing list.
 */
package com.mimedex.massage.ui.people;

import android.content.Context;
import android.view.View;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.base.CommonAdapter;
import com.mimedex.rylibrary.model.uimodel.IPeople;
import com.mimedex.rylibrary.view.widget.flowlayout.FlowLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

@Deprecated
public class PeopleListAdapter<T extends IPeople> extends CommonAdapter<T> {
    public PeopleListAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }


    /**
     * This runs once per new holder, so AutoUtils scaling is applied to each row view a single
     * time rather than on every rebind.
     */
    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
        AutoUtils.auto(itemView);
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {
        holder.setText(R.id.tv_user_name, t.displayName());
        holder.setText(R.id.tv_grade, t.displayGrade());
        FlowLayout userFlow = holder.getView(R.id.flowLayout);
        CircleImageView userIcon = holder.getView(R.id.user_header);
        userFlow.createShowLabel(t.getLables());
    }

    /**
     * This only replaces the list reference, so the caller must call notifyDataSetChanged for the
     * RecyclerView to show the new items.
     */
    public void setDatas(List<T> peopleList) {
        mDatas = peopleList;
    }
}
