/*
 * Lists sort options in a RecyclerView and marks at most one row, the selected position, with a
 * visible check image and a selected text view. The position starts at -1, so no row is marked
 * until setSelectPosition is called.
 */
package com.mimedex.massage.ui.people.sortpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.base.CommonAdapter;
import com.mimedex.rylibrary.model.uimodel.SortItem;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SortAdapter extends CommonAdapter<SortItem> {

    private int mSelectPosition = -1;

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // Both the new and old rows are redrawn: moving from 2 to 5 notifies 5, then 2, and
        // convert compares each row's position with the stored one.
        if (selectPosition != mSelectPosition) {
            int temp = mSelectPosition;
            mSelectPosition = selectPosition;
            if (selectPosition >= 0 && selectPosition < getItemCount()) {
                notifyItemChanged(selectPosition);
            }
            notifyItemChanged(temp);
        }
    }

    public SortAdapter(Context context, int layoutId, List<SortItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SortItem sortItem, int position) {
        TextView tvSortItem = holder.getView(R.id.tv_sort_item);
        ImageView imageSelect = holder.getView(R.id.image_select);
        boolean selected = position == mSelectPosition;
        imageSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
        tvSortItem.setSelected(selected);
        tvSortItem.setText(sortItem.displayName());
    }

    public void setDatas(List<SortItem> data) {
        // Only swaps the list; callers must notify the adapter themselves.
        this.mDatas = data;
    }
}
