/*
 * Holds the image view of one video row and fills it with the video's thumbnail on each bind,
 * using the context it was given when the holder was made.
 */
package com.mimedex.massage.ui.videolist.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.uimodel.VideoModel;
import com.mimedex.rylibrary.util.ImageUtil;

public class RecyclerItemImageHolder extends RecyclerItemBaseHolder {

    protected ImageView imageView;
    protected Context context = null;


    public RecyclerItemImageHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        // The view is looked up once per holder, so later onBind calls on a recycled holder reuse
        // it.
        imageView = itemView.findViewById(R.id.video_item_image);
    }

    public void onBind(int position, VideoModel videoModel) {
        // The scale type is set on every bind, so a recycled row always crop-fills its image.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The default drawable is passed to ImageUtil together with the thumbnail URL.
        ImageUtil.loadImage(context, imageView, videoModel.getThumbnail(), R.drawable.default_img);
    }
}
