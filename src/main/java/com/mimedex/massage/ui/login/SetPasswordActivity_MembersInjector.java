/*
 * Dagger members injector for SetPasswordActivity. injectMembers delegates to the BaseActivity
 * injector and then assigns presenter from its provider. create is a static factory taking the
 * same arguments as the constructor.
 */
package com.mimedex.massage.ui.login;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.SetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SetPasswordPresenter> presenterProvider;

  public SetPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SetPasswordPresenter> presenterProvider) {
    // Java asserts; with assertions disabled these null checks do nothing.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the subclass presenter field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SetPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SetPasswordPresenter> presenterProvider) {
    return new SetPasswordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
