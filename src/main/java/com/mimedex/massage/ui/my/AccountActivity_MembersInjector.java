/*
 * A Dagger members injector for AccountActivity. It first lets BaseActivity's injector fill
 * inherited fields, then sets mAccountPresenter from its provider.
 */
package com.mimedex.massage.ui.my;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AccountPresenter> mAccountPresenterProvider;

  public AccountActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AccountPresenter> mAccountPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAccountPresenterProvider != null;
    this.mAccountPresenterProvider = mAccountPresenterProvider;
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider's scope decides whether each injection gets a new presenter or a shared one.
    instance.mAccountPresenter = mAccountPresenterProvider.get();
  }

  public static MembersInjector<AccountActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AccountPresenter> mAccountPresenterProvider) {
    return new AccountActivity_MembersInjector(supertypeInjector, mAccountPresenterProvider);
  }
}
