/*
 * Dagger members injector for ForgetPasswordActivity. injectMembers runs the BaseActivity injector
 * first, then assigns presenter from presenterProvider. create is a static factory with the same
 * arguments as the constructor.
 */
package com.mimedex.massage.ui.login;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.ForgetPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ForgetPassPresenter> presenterProvider;

  public ForgetPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ForgetPassPresenter> presenterProvider) {
    // Java asserts; they reject null only when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // A null target fails fast with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ForgetPassPresenter> presenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
