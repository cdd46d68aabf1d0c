/*
 * Dagger members injector for LoginActivity. It applies the BaseActivity injector, then sets
 * presenter from its provider; create is a static factory mirroring the constructor.
 */
package com.mimedex.massage.ui.login;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    // Java asserts, effective only when assertions are enabled, so nulls are not otherwise
    // rejected here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, then the subclass presenter, so inherited members are ready before it.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
