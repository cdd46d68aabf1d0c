/*
 * Fills a WithdrawActivity's injected fields in a fixed order: the BaseActivity injector runs
 * first for the inherited fields, then presenter is taken from its provider. The constructor and
 * create only store the two collaborators, and all the work happens in injectMembers.
 */
package com.mimedex.massage.ui.my;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.WithdrawsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WithdrawsPresenter> presenterProvider;

  public WithdrawActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WithdrawsPresenter> presenterProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument shows
    // up later, when injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WithdrawActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WithdrawsPresenter> presenterProvider) {
    return new WithdrawActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
