/*
 * Dagger members injector for UpdatePasswordActivity. It runs the BaseActivity injector first,
 * then fills presenter from presenterProvider. create is a static factory equivalent to the
 * constructor.
 */
package com.mimedex.massage.ui.login;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.UpdatePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePasswordActivity_MembersInjector implements MembersInjector<UpdatePasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UpdatePasswordPresenter> presenterProvider;

  public UpdatePasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UpdatePasswordPresenter> presenterProvider) {
    // Java asserts, active only when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpdatePasswordActivity instance) {
    // A null target throws a NullPointerException with a message before either injection step
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so BaseActivity fields exist before presenter is set.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UpdatePasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UpdatePasswordPresenter> presenterProvider) {
    return new UpdatePasswordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
