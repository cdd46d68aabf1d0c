/*
 * Creates a BankCardAddActivity_ViewBinding for the target and view source; the returned Unbinder
 * later clears those bindings.
 */
package com.mimedex.massage.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCardAddActivity_ViewBinder implements ViewBinder<BankCardAddActivity> {
  @Override
  public Unbinder bind(Finder finder, BankCardAddActivity target, Object source) {
    return new BankCardAddActivity_ViewBinding<>(target, finder, source);
  }
}
