/*
 * Dagger members injector for BankCardAddActivity. injectMembers applies the BaseActivity
 * injector, then assigns presenter from its provider. create is a static factory with the
 * constructor's arguments.
 */
package com.mimedex.massage.ui.my;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.BankCardAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardAddActivity_MembersInjector implements MembersInjector<BankCardAddActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BankCardAddPresenter> presenterProvider;

  public BankCardAddActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BankCardAddPresenter> presenterProvider) {
    // Java asserts; they only catch null when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BankCardAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes first so inherited fields are set before presenter.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BankCardAddActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BankCardAddPresenter> presenterProvider) {
    return new BankCardAddActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
