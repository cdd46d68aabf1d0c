/*
 * Dagger factory for WithdrawsPresenter: each get call takes an ApiService from the provider,
 * constructs a new presenter with it and then applies member injection before returning it, so
 * this factory caches no instance. create wraps the constructor as a static helper.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawsPresenter_Factory implements Factory<WithdrawsPresenter> {
  private final MembersInjector<WithdrawsPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public WithdrawsPresenter_Factory(
      MembersInjector<WithdrawsPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // The asserts only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WithdrawsPresenter get() {
    WithdrawsPresenter instance = new WithdrawsPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WithdrawsPresenter> create(
      MembersInjector<WithdrawsPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new WithdrawsPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
