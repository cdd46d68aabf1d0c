/*
 * Assigns the activity's list and topbar fields from the source views, failing if either id is
 * absent or has the wrong type, and clears both on unbind.
 */
package com.mimedex.massage.ui.my;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;

public class VIPListActivity_ViewBinding<T extends VIPListActivity> implements Unbinder {
  protected T target;

  public VIPListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.topbar = null;

    this.target = null;
  }
}
