/*
 * Connects PeopleListFragment's view fields and click handlers to views found in a source through
 * a Finder, and tears them down again on unbind. The constructor looks up each required view and
 * casts it to its field's type. Each clickable view is kept in a private field and given a
 * debouncing listener that calls back into the target. unbind may succeed only once: it nulls the
 * fragment's fields, detaches those listeners and clears the target.
 */
package com.mimedex.massage.ui.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.RYEmptyView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;
import com.zhy.autolayout.AutoRelativeLayout;

public class PeopleListFragment_ViewBinding<T extends PeopleListFragment> implements Unbinder {
  /**
   * This is non-null while bound; unbind sets it to null and treats an already-null value as a
   * repeated unbind.
   */
  protected T target;

  /**
   * Each clickable view is held here, apart from the target's fields, so unbind can still remove
   * its listener after the target's fields are cleared.
   */
  private View view2131624089;

  private View view2131624261;

  private View view2131624265;

  private View view2131624338;

  private View view2131624275;

  private View view2131624276;

  public PeopleListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws at once if the view is missing, with a message naming the field and
    // method that need it.
    view = finder.findRequiredView(source, R.id.edit_query, "field 'editQuery' and method 'onViewClicked'");
    target.editQuery = finder.castView(view, R.id.edit_query, "field 'editQuery'", TextView.class);
    view2131624089 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a rapid
    // double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The search box calls the no-argument onViewClicked, while the filter and sort tabs pass
        // the clicked view.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationViewClicked'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131624261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationViewClicked();
      }
    });
    // topbar has no click handler, so it is found and cast in one call and not kept for unbind.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", AutoRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddressViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131624265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.image_news, "field 'imageNews' and method 'onNewsViewClicked'");
    target.imageNews = finder.castView(view, R.id.image_news, "field 'imageNews'", ImageView.class);
    view2131624338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = finder.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    view2131624275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs reach the same onViewClicked(View), which tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131624276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPeople = finder.findRequiredViewAsType(source, R.id.list, "field 'rvPeople'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.emptyview = finder.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", RYEmptyView.class);
    target.refreshDelegateView = finder.findRequiredViewAsType(source, R.id.refresh_delegate_view, "field 'refreshDelegateView'", RefreshListDelegateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editQuery = null;
    target.tvLocation = null;
    target.topbar = null;
    target.tvAddress = null;
    target.imageNews = null;
    target.tvFiltrate = null;
    target.tvSort = null;
    target.rvPeople = null;
    target.refreshLayout = null;
    target.emptyview = null;
    target.refreshDelegateView = null;

    // Listeners are detached from the stored views so they no longer call back into the fragment
    // after unbind.
    view2131624089.setOnClickListener(null);
    view2131624089 = null;
    view2131624261.setOnClickListener(null);
    view2131624261 = null;
    view2131624265.setOnClickListener(null);
    view2131624265 = null;
    view2131624338.setOnClickListener(null);
    view2131624338 = null;
    view2131624275.setOnClickListener(null);
    view2131624275 = null;
    view2131624276.setOnClickListener(null);
    view2131624276 = null;

    this.target = null;
  }
}
