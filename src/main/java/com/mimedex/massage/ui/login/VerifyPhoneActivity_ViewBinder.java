/*
 * Gives ButterKnife a VerifyPhoneActivity_ViewBinding, which fills the activity's bound views and
 * click handlers. The returned Unbinder clears them again.
 */
package com.mimedex.massage.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyPhoneActivity_ViewBinder implements ViewBinder<VerifyPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, VerifyPhoneActivity target, Object source) {
    return new VerifyPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
