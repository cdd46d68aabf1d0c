/*
 * Binds the five views of an IntegralExchangeListActivity and clears them again on unbind. It sets
 * no listeners, so unbind only nulls fields.
 */
package com.mimedex.massage.ui.my;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.RYEmptyView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;
import com.mimedex.rylibrary.view.widget.Topbar;

public class IntegralExchangeListActivity_ViewBinding<T extends IntegralExchangeListActivity> implements Unbinder {
  protected T target;

  public IntegralExchangeListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required and type-checked, so a missing id or a wrong widget class fails at
    // binding time.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.emptyview = finder.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", RYEmptyView.class);
    target.refreshDelegateView = finder.findRequiredViewAsType(source, R.id.refresh_delegate_view, "field 'refreshDelegateView'", RefreshListDelegateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.list = null;
    target.refreshLayout = null;
    target.emptyview = null;
    target.refreshDelegateView = null;

    // Dropping the reference lets the activity be collected even if this binding object lives on.
    this.target = null;
  }
}
