/*
 * Builds AccountPresenter instances for Dagger: get() constructs one with an ApiService taken from
 * the provider at that moment, then lets the members injector fill any injected fields, so
 * constructor injection comes before member injection. create() is the static entry point that
 * wraps the two dependencies.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    // These asserts run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountPresenter get() {
    AccountPresenter instance = new AccountPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    return new AccountPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
