/*
 * Gives ButterKnife an UpdatePasswordActivity_ViewBinding, which fills the activity's bound views
 * and click handler. The returned Unbinder clears them again.
 */
package com.mimedex.massage.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdatePasswordActivity_ViewBinder implements ViewBinder<UpdatePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdatePasswordActivity target, Object source) {
    return new UpdatePasswordActivity_ViewBinding<>(target, finder, source);
  }
}
