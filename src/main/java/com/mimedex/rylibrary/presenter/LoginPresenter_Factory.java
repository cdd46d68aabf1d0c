/*
 * Makes LoginPresenter instances for Dagger. get() obtains an ApiService from its provider, builds
 * the presenter with it, and injects members into the new object before returning it. No instance
 * is reused between calls. create() is a static convenience that forwards to the constructor.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These null checks apply only when assertions are enabled at runtime; otherwise a null
    // provider surfaces later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new LoginPresenter_Factory(membersInjector, apiServiceProvider);
  }

}
