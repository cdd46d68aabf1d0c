/*
 * Gives ButterKnife the binder for VIPListActivity, which builds a VIPListActivity_ViewBinding
 * that looks up views in the given source.
 */
package com.mimedex.massage.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VIPListActivity_ViewBinder implements ViewBinder<VIPListActivity> {
  @Override
  public Unbinder bind(Finder finder, VIPListActivity target, Object source) {
    return new VIPListActivity_ViewBinding<>(target, finder, source);
  }
}
