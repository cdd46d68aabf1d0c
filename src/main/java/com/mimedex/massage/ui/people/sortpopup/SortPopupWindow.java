/*
 * Shows a full-screen drop-down list of sort options under an anchor view and reports the tapped
 * option to an OnSortSelectListener. A SortViewHolder owns the list and adapter. The popup sets
 * the item click handler, which marks the tapped row, reads its SortItem, notifies the listener
 * and closes the popup. On each show an empty list is refilled from the dictionary, and the anchor
 * is recorded so it can be deselected on close.
 */
package com.mimedex.massage.ui.people.sortpopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.uimodel.SortItem;
import com.mimedex.rylibrary.util.DbHelper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class SortPopupWindow extends PopupWindow {

    private View mContentView;

    private Context mContext;

    private SortViewHolder mSortViewHolder;

    private View anchorView;

    private OnSortSelectListener mOnSortSelectListener;

    public void setOnSortSelectListener(OnSortSelectListener onSortSelectListener) {
        mOnSortSelectListener = onSortSelectListener;
    }

    public SortPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        this.mContentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_layout_sort_view, null, false);
        mSortViewHolder = new SortViewHolder(mContentView);
        mSortViewHolder.setOnItemClick(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row is marked before closing, so reopening the same popup shows the last
                // choice checked.
                mSortViewHolder.setOnItemSelect(position);
                SortItem sortItem = mSortViewHolder.getAdapterDatas(position);
                if (mOnSortSelectListener != null) {
                    mOnSortSelectListener.onSelect(sortItem);
                }
                // Closing comes after the listener call, so the listener runs while the popup is
                // still showing.
                doDismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(this.mContentView);
        // Unlike the filter popup, outside touches close this one; that close goes through the
        // dismiss listener, not doDismiss.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent_background)));
        setAnimationStyle(R.style.PopupWindowDropAnimation);
        // Back or an outside touch closes the popup with a plain dismiss: the anchor is deselected
        // here too.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (anchorView != null) {
                    anchorView.setSelected(false);
                }
            }
        });
        // A tap that reaches the content view closes the popup without changing the selection.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDismiss();
            }
        });
    }

    public void doDismiss() {
        dismiss();
        if (anchorView != null) {
            anchorView.setSelected(false);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The anchor is stored after showing so doDismiss can clear its selected state.
        // On a first run the dictionary may arrive after the popup is built.
        if (mSortViewHolder.getAdapterDatas().isEmpty()) {
            // The list object is filled in place and passed back to the adapter for a full redraw;
            // a list that already holds items is left as it is.
            mSortViewHolder.getAdapterDatas().addAll(DbHelper.getInstance().getParentCodeList("JISHI_SORT"));
            mSortViewHolder.notifyDataSetChanged(mSortViewHolder.getAdapterDatas());
        }
        super.showAsDropDown(anchor);
        anchorView = anchor;
    }

    public interface OnSortSelectListener {
        void onSelect(SortItem sortItem);
    }
}
