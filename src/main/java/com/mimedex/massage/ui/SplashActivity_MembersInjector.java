/*
 * Fills a SplashActivity's injected fields in two steps: the members BaseActivity declares,
 * through the supertype injector, then its own presenter field from the LoginPresenter provider.
 * create pairs the two collaborators into one injector.
 */
package com.mimedex.massage.ui;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the subclass's own, so the whole activity is injected by
    // the time presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider decides whether this presenter is new or shared.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
