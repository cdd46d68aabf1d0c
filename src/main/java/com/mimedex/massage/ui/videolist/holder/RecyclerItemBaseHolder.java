/*
 * Common supertype for the video list's rows, so one adapter can hold both image and video
 * holders; it adds nothing to RecyclerView.ViewHolder.
 */
package com.mimedex.massage.ui.videolist.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 视频列表各类行的基类
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }
}
