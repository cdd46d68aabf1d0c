/*
 * Butter Knife binder for IntegralExchangeListActivity. It only creates the
 * IntegralExchangeListActivity_ViewBinding that performs the lookups.
 */
package com.mimedex.massage.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralExchangeListActivity_ViewBinder implements ViewBinder<IntegralExchangeListActivity> {
  @Override public Unbinder bind(Finder finder, IntegralExchangeListActivity target, Object source) {
    return new IntegralExchangeListActivity_ViewBinding<>(target, finder, source);
  }
}
