/*
 * Binds the sort popup's RecyclerView and fills it once from the dictionary's sort codes through a
 * SortAdapter in a vertical list. It exposes the adapter's click hook, selected position and item
 * list to the popup.
 */
package com.mimedex.massage.ui.people.sortpopup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.uimodel.SortItem;
import com.mimedex.rylibrary.util.DbHelper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SortViewHolder{

    @BindView(R.id.rv_filtrate)
    RecyclerView rvFiltrate;
    Context mContext;
    private SortAdapter mSortAdapter;

    public SortViewHolder(View view) {
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        this.mContext = view.getContext();
        initView();
    }

    private void initView() {
        List<SortItem> sortItems = new ArrayList<>();
        // The codes are copied into a fresh ArrayList that the adapter holds and the popup can
        // later add to.
        sortItems.addAll(DbHelper.getInstance().getParentCodeList("JISHI_SORT"));
        mSortAdapter = new SortAdapter(mContext, R.layout.item_pop_sort_view, sortItems);
        rvFiltrate.setLayoutManager(new LinearLayoutManager(mContext));
        rvFiltrate.setAdapter(mSortAdapter);
    }

    public void setOnItemClick(MultiItemTypeAdapter.OnItemClickListener onItemClick) {
        mSortAdapter.setOnItemClickListener(onItemClick);
    }

    public void setOnItemSelect(int position) {
        mSortAdapter.setSelectPosition(position);
    }

    public List<SortItem> getAdapterDatas() {
        return mSortAdapter.getDatas();
    }

    /**
     * The list is set before the full refresh so the redraw reads the new items.
     */
    public void notifyDataSetChanged(List<SortItem> data) {
        mSortAdapter.setDatas(data);
        mSortAdapter.notifyDataSetChanged();
    }

    /**
     * The position must lie within the current list, or List.get throws.
     */
    public SortItem getAdapterDatas(int position) {
        return getAdapterDatas().get(position);
    }
}
