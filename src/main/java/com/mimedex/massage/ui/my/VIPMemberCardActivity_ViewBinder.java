/*
 * Gives ButterKnife the binder for VIPMemberCardActivity, building a
 * VIPMemberCardActivity_ViewBinding that finds its views and wires its two click handlers.
 */
package com.mimedex.massage.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VIPMemberCardActivity_ViewBinder implements ViewBinder<VIPMemberCardActivity> {
  @Override
  public Unbinder bind(Finder finder, VIPMemberCardActivity target, Object source) {
    return new VIPMemberCardActivity_ViewBinding<>(target, finder, source);
  }
}
