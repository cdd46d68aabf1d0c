/*
 * Hands binding of an OrderPagerFragment to OrderPagerFragment_ViewBinding and returns it as the
 * Unbinder the caller later uses to release the views.
 */
package com.mimedex.massage.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPagerFragment_ViewBinder implements ViewBinder<OrderPagerFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderPagerFragment target, Object source) {
    return new OrderPagerFragment_ViewBinding<>(target, finder, source);
  }
}
