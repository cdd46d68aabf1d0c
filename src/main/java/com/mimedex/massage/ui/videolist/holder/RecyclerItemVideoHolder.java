/*
 * A video row: binding resets the row to its cover image and title, and a tap on the cover hides
 * it and streams the item's URL into the row's VideoView.
 */
package com.mimedex.massage.ui.videolist.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.uimodel.VideoModel;

/**
 * 视频行: 封面和标题, 点击封面后播放视频
 */
public class RecyclerItemVideoHolder extends RecyclerItemImageHolder {

    protected VideoView videoView;
    protected TextView tvTitle;

    public RecyclerItemVideoHolder(Context context, View itemView) {
        super(context, itemView);
        videoView = itemView.findViewById(R.id.video_item_player);
        tvTitle = itemView.findViewById(R.id.video_item_title);
    }

    @Override
    public void onBind(int position, final VideoModel videoModel) {
        super.onBind(position, videoModel);
        tvTitle.setText(videoModel.getTitle());
        // Holders are recycled, so any playback left from the previous item is stopped and the
        // cover shown again before the new item appears.
        videoView.stopPlayback();
        imageView.setVisibility(View.VISIBLE);
        // The listener captures this call's videoModel, and a later rebind replaces the listener
        // with one for the new item.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setVisibility(View.GONE);
                videoView.setVideoURI(Uri.parse(videoModel.getUrl()));
                videoView.start();
            }
        });
    }
}
