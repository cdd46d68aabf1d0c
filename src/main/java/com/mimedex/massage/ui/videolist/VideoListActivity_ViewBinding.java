/*
 * Binds the activity's top bar and recycler view fields to views found by id in the given source.
 * It keeps the target so unbind can set those fields back to null.
 */
package com.mimedex.massage.ui.videolist;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;

public class VideoListActivity_ViewBinding<T extends VideoListActivity> implements Unbinder {
    protected T target;

    public VideoListActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // its message names the quoted field.
        target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
        target.videoList = finder.findRequiredViewAsType(source, R.id.list_item_recycler, "field 'videoList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.videoList = null;

        this.target = null;
    }
}
