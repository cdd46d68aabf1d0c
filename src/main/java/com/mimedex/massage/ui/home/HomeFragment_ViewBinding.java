/*
 * Binds the fragment's six view fields and three click handlers from the source, and undoes both
 * on unbind. Each clickable view is found once and cast to its field type. It is then kept in a
 * private field and given a debouncing listener that calls the fragment method.
 */
package com.mimedex.massage.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the fragment's own fields are cleared.
   */
  private View view2131624089;

  private View view2131624261;

  private View view2131624338;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view is not a
    // TextView; the description text names the field in that failure.
    view = finder.findRequiredView(source, R.id.edit_query, "field 'editQuery' and method 'onViewClicked'");
    target.editQuery = finder.castView(view, R.id.edit_query, "field 'editQuery'", TextView.class);
    view2131624089 = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", AutoRelativeLayout.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationViewClicked'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131624261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationViewClicked();
      }
    });
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.image_news, "field 'imageNews' and method 'onNewsViewClicked'");
    target.imageNews = finder.castView(view, R.id.image_news, "field 'imageNews'", ImageView.class);
    view2131624338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, so each binding is released only once; the fragment calls
    // unbind from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editQuery = null;
    target.topbar = null;
    target.list = null;
    target.tvLocation = null;
    target.swipeLayout = null;
    target.imageNews = null;

    // Listeners are removed through the kept views, because the fragment's fields are already null
    // at this point.
    view2131624089.setOnClickListener(null);
    view2131624089 = null;
    view2131624261.setOnClickListener(null);
    view2131624261 = null;
    view2131624338.setOnClickListener(null);
    view2131624338 = null;

    this.target = null;
  }
}
