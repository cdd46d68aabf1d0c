/*
 * Renders each card fee entry as a RecyclerView row by putting its image resource into the
 * card_view image and its info text into tv_info, and lets the owner swap in a whole new list and
 * redraw every row.
 */
package com.mimedex.massage.ui.my;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.base.CommonAdapter;
import com.mimedex.rylibrary.model.CardFeeInfo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VIPAdapter extends CommonAdapter<CardFeeInfo> {


    public VIPAdapter(Context context, int layoutId, List<CardFeeInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CardFeeInfo cardFeeInfo, int position) {

        ImageView cardView=holder.getView(R.id.card_view);
        TextView tvInfo=holder.getView(R.id.tv_info);

        cardView.setImageResource(cardFeeInfo.getImageRes());
        tvInfo.setText(cardFeeInfo.getInfo());
    }
    public void setDatasNotify(List<CardFeeInfo> cardFeeInfos) {
        mDatas = cardFeeInfos;
        notifyDataSetChanged();
    }
}
