/*
 * Dagger factory for RegisterPresenter. Each get() builds a new presenter from the provider's
 * ApiService and then injects its members; the static create method wraps both dependencies in a
 * new factory.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Member injection follows construction, so any injected fields would still be unset while the
    // constructor and super(apiService) run.
    RegisterPresenter instance = new RegisterPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RegisterPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
