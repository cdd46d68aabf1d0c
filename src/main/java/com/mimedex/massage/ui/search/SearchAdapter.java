package com.mimedex.massage.ui.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.uimodel.SearchUiModel;
import com.mimedex.rylibrary.util.ImageUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * List adapter for search results that shows each item's name, introduction and circular photo,
 * and colours the first occurrence of the current keyword in the name. setData replaces the
 * backing list and addDatas appends to it. Both also store the keyword and redraw. convert runs
 * for each row shown and reads that keyword.
 */
public class SearchAdapter<T extends SearchUiModel> extends CommonAdapter<T> {
    private String keyword = "";
    public SearchAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
        // Each newly created row view is passed through AutoUtils once, when its holder is made.
        AutoUtils.auto(itemView);
    }

    public void setData(List datas, String keyword){
        // The caller's list becomes the backing list itself, so a later addDatas appends into that
        // same list object.
        this.mDatas = datas;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    public void addDatas(List datas, String keyword) {
        this.mDatas.addAll(datas);
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder viewHolder, T item, int position) {
        // A null item sets nothing, so a recycled row keeps its previous contents.
        if (item!=null){
            String name=item.getName();
            // Only the first match is coloured: for the name "Spa Spa" and the keyword "Spa",
            // index is 0 and the span covers characters 0 to 3, since its end is index plus the
            // keyword length.
            int index=name.indexOf(keyword);
            SpannableString sp = new SpannableString(name);
            if (index!=-1){
                //给字符加色
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_default)),
                        index,index+keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            TextView tvName=viewHolder.getView(R.id.tv_name);
            tvName.setText(sp);
            viewHolder.setText(R.id.tv_introduce,item.getIntroduce());
            ImageView ivPhoto=viewHolder.getView(R.id.iv_photo);
            ImageUtil.loadCircleImage(mContext, ivPhoto,item.getPhoto());
        }
    }
}
