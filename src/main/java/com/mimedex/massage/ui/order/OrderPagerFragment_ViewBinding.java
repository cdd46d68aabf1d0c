/*
 * Binds OrderPagerFragment.viewPager to R.id.view_pager on construction and clears it on unbind; a
 * second unbind throws, since target is nulled by the first.
 */
package com.mimedex.massage.ui.order;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mimedex.massage.R;

public class OrderPagerFragment_ViewBinding<T extends OrderPagerFragment> implements Unbinder {
  protected T target;

  public OrderPagerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at binding time if the layout lacks this id or the view is not a ViewPager.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
