/*
 * Builds BankCardAddPresenter instances for Dagger: get() creates a presenter with an ApiService
 * from the provider, then runs the members injector on it, so fields are injected after
 * construction. create() wraps the injector and provider in a new factory, and the constructor
 * stores both after asserting they are not null.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardAddPresenter_Factory implements Factory<BankCardAddPresenter> {
  private final MembersInjector<BankCardAddPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public BankCardAddPresenter_Factory(
      MembersInjector<BankCardAddPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These null checks apply only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BankCardAddPresenter get() {
    BankCardAddPresenter instance = new BankCardAddPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankCardAddPresenter> create(
      MembersInjector<BankCardAddPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new BankCardAddPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
