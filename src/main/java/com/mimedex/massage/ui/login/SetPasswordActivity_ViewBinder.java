/*
 * Gives ButterKnife a SetPasswordActivity_ViewBinding, which fills the activity's bound views and
 * click handler. The returned Unbinder clears them again.
 */
package com.mimedex.massage.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPasswordActivity_ViewBinder implements ViewBinder<SetPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPasswordActivity target, Object source) {
    return new SetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
