/*
 * Lets ButterKnife bind PersonalProfileActivity by building a PersonalProfileActivity_ViewBinding,
 * which does every lookup and wiring in its constructor and is returned as the Unbinder.
 */
package com.mimedex.massage.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalProfileActivity_ViewBinder implements ViewBinder<PersonalProfileActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalProfileActivity target, Object source) {
    return new PersonalProfileActivity_ViewBinding<>(target, finder, source);
  }
}
