/*
 * Creates a RegisterNextActivity_ViewBinding that wires the target activity's views when
 * ButterKnife binds it.
 */
package com.mimedex.massage.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterNextActivity_ViewBinder implements ViewBinder<RegisterNextActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterNextActivity target, Object source) {
    return new RegisterNextActivity_ViewBinding<>(target, finder, source);
  }
}
