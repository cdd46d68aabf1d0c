/*
 * Dagger factory for PayPresenter. Each get() builds a new presenter around the ApiService the
 * provider currently returns and then applies member injection; no instance is cached here.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PayPresenter get() {
    // The provider is consulted on every call, so whether ApiService is shared is decided by that
    // provider, not by this factory.
    PayPresenter instance = new PayPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    return new PayPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
