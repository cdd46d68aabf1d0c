/*
 * Lets ButterKnife bind a SortViewHolder by building a SortViewHolder_ViewBinding for it and
 * returning that as the Unbinder.
 */
package com.mimedex.massage.ui.people.sortpopup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SortViewHolder_ViewBinder implements ViewBinder<SortViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SortViewHolder target, Object source) {
    return new SortViewHolder_ViewBinding<>(target, finder, source);
  }
}
