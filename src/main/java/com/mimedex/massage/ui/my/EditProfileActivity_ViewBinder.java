/*
 * Butter Knife binder for EditProfileActivity: it hands the activity, finder and source to
 * EditProfileActivity_ViewBinding, which does the actual view lookups and click wiring.
 */
package com.mimedex.massage.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditProfileActivity_ViewBinder implements ViewBinder<EditProfileActivity> {
  @Override public Unbinder bind(Finder finder, EditProfileActivity target, Object source) {
    return new EditProfileActivity_ViewBinding<>(target, finder, source);
  }
}
