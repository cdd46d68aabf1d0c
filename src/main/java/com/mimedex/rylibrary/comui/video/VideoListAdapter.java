/*
 * Binds VideoInfo items to rows that show a title, a rounded thumbnail and a delete icon. A tap on
 * the delete icon goes to the VideoDelete listener set by the host; VideoListActivity sets it and
 * sends the delete to the presenter. setDatas and addDatas change the backing list without
 * redrawing, so the caller has to notify the adapter itself.
 */
package com.mimedex.rylibrary.comui.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.base.CommonAdapter;
import com.mimedex.rylibrary.model.VideoInfo;
import com.mimedex.rylibrary.util.ImageUtil;
import com.mimedex.rylibrary.view.widget.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VideoListAdapter extends CommonAdapter<VideoInfo> {

    private VideoDelete mVideoDelete;

    public VideoListAdapter(Context context, int layoutId, List<VideoInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final VideoInfo videoInfo, int position) {
        RoundImageView riv = holder.getView(R.id.riv_video_image);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView imageDelete = holder.getView(R.id.image_delete);
        tvTitle.setText(videoInfo.getVideoTitle());
        // default_img is the fallback image passed along with the item's main photo URL.
        ImageUtil.loadImage(mContext, riv, videoInfo.getMainPhotoUrl(), R.drawable.default_img);
        // A new listener is made at each bind and holds this row's item, so a recycled view
        // reports the item it currently shows.
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, delete taps do nothing.
                if (mVideoDelete != null) {
                    mVideoDelete.delete(videoInfo);
                }
            }
        });
    }

    public void setDatas(List datas) {
        // The list is replaced by reference, so a later addDatas appends to the very list the
        // caller passed in.
        this.mDatas = datas;
    }

    public void addDatas(List datas) {
        this.mDatas.addAll(datas);
    }

    public interface VideoDelete {
        void delete(VideoInfo videoInfo);
    }

    public void setVideoDelete(VideoDelete videoDelete) {
        mVideoDelete = videoDelete;
    }
}
