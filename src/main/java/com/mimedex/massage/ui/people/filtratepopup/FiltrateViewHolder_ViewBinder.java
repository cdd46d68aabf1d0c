/*
 * Lets ButterKnife bind a FiltrateViewHolder by building its FiltrateViewHolder_ViewBinding, which
 * does the lookups, and returns it as the Unbinder.
 */
package com.mimedex.massage.ui.people.filtratepopup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FiltrateViewHolder_ViewBinder implements ViewBinder<FiltrateViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FiltrateViewHolder target, Object source) {
    return new FiltrateViewHolder_ViewBinding<>(target, finder, source);
  }
}
