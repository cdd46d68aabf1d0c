/*
 * A Butterknife binder that hands binding of an AccountActivity to AccountActivity_ViewBinding.
 */
package com.mimedex.massage.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountActivity_ViewBinder implements ViewBinder<AccountActivity> {
  @Override
  public Unbinder bind(Finder finder, AccountActivity target, Object source) {
    return new AccountActivity_ViewBinding<>(target, finder, source);
  }
}
