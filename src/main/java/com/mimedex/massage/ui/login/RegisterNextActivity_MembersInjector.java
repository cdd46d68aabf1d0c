/*
 * Dagger members injector for RegisterNextActivity. It first runs the BaseActivity injector, then
 * gives presenter the value from presenterProvider. create is a static factory equal to calling
 * the constructor.
 */
package com.mimedex.massage.ui.login;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNextActivity_MembersInjector implements MembersInjector<RegisterNextActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterNextActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> presenterProvider) {
    // Java asserts, which only reject null providers when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterNextActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so BaseActivity fields are set before presenter.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RegisterNextActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterNextActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
