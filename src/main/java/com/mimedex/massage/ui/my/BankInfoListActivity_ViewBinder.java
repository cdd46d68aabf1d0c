/*
 * Creates a BankInfoListActivity_ViewBinding for the target and view source; the returned Unbinder
 * later clears those bindings.
 */
package com.mimedex.massage.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankInfoListActivity_ViewBinder implements ViewBinder<BankInfoListActivity> {
  @Override
  public Unbinder bind(Finder finder, BankInfoListActivity target, Object source) {
    return new BankInfoListActivity_ViewBinding<>(target, finder, source);
  }
}
