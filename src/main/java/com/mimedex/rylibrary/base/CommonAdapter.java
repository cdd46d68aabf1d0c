package com.mimedex.rylibrary.base;

import android.content.Context;

import java.util.List;

/**
 * The library's single-layout RecyclerView adapter. It declares no fields of its own, so mDatas
 * and mContext stay the ones the base adapter lists and binds from.
 */
public abstract class CommonAdapter<T> extends com.zhy.adapter.recyclerview.CommonAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
