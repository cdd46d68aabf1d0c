/*
 * Feeds a city list from one flat list of CityInfo rows, where header rows define the sections of
 * the fast-scroll index. getView reuses convertView and picks the row background from itemType.
 * The SectionIndexer methods rescan mDatas on every call, so they stay consistent after setData
 * swaps the list.
 */
package com.mimedex.massage.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表: itemType 1 为字母/标题行, 2 为可选城市行; 字母行即索引条的分组
 */
public class ClientCityAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private List<CityInfo> mDatas;

    public ClientCityAdapter(Context context, List<CityInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Replaces the list reference and redraws; section lookups follow automatically because
     * nothing is cached.
     */
    public void setData(List<CityInfo> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row; a recycled row is fully rebound below,
        // including its background.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_city, parent, false);
        CityInfo city = mDatas.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_city_name);
        tvName.setText(city.getName());
        // itemType 2 gets a white background; any other type, including headers, gets the letter
        // colour.
        tvName.setBackgroundColor(ContextCompat.getColor(mContext, city.itemType == 2 ? R.color.bg_white : R.color.bg_city_letter));
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // Section labels are the names of the type-1 rows in list order, so section k is the k-th
        // header.
        List<String> sections = new ArrayList<>();
        for (CityInfo city : mDatas) {
            if (city.itemType == 1) sections.add(city.getName());
        }
        return sections.toArray(new String[sections.size()]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        int section = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            // Pre-increment runs only on headers because of short-circuiting. For types
            // [1,2,2,1,2] and sectionIndex 1, section becomes 0 at i=0 and 1 at i=3, so 3 is
            // returned; an index past the last header returns 0.
            if (mDatas.get(i).itemType == 1 && ++section == sectionIndex) return i;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = -1;
        // Counts headers up to and including position. For types [1,2,2,1,2], position 4 counts
        // i=0 and i=3, giving 1. Rows before any header leave -1, which is clamped to 0.
        for (int i = 0; i <= position && i < mDatas.size(); i++) {
            if (mDatas.get(i).itemType == 1) section++;
        }
        return Math.max(section, 0);
    }
}
