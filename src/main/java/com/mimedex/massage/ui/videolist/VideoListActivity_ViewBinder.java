/*
 * Creates the view binding for a VideoListActivity. The returned Unbinder is what later clears the
 * bound view fields, and each bind call makes a new one.
 */
package com.mimedex.massage.ui.videolist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoListActivity_ViewBinder implements ViewBinder<VideoListActivity> {
    @Override
    public Unbinder bind(Finder finder, VideoListActivity target, Object source) {
        return new VideoListActivity_ViewBinding<>(target, finder, source);
    }
}
