/*
 * Gives ButterKnife a binder for the banner header holder, so that each bind call builds a fresh
 * binding that fills its views.
 */
package com.mimedex.massage.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment$ViewHolder_ViewBinder implements ViewBinder<HomeFragment.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment.ViewHolder target, Object source) {
    return new HomeFragment$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
