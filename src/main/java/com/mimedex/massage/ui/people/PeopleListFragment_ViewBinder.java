/*
 * Hands the fragment, the Finder and the source to a new PeopleListFragment_ViewBinding, whose
 * unbind later undoes the bindings.
 */
package com.mimedex.massage.ui.people;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PeopleListFragment_ViewBinder implements ViewBinder<PeopleListFragment> {
  @Override
  public Unbinder bind(Finder finder, PeopleListFragment target, Object source) {
    return new PeopleListFragment_ViewBinding<>(target, finder, source);
  }
}
