/*
 * Lets ButterKnife bind SwitchCityActivity by creating a SwitchCityActivity_ViewBinding, which
 * finds the views and returns the Unbinder.
 */
package com.mimedex.massage.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SwitchCityActivity_ViewBinder implements ViewBinder<SwitchCityActivity> {
  @Override
  public Unbinder bind(Finder finder, SwitchCityActivity target, Object source) {
    return new SwitchCityActivity_ViewBinding<>(target, finder, source);
  }
}
