/*
 * Supplies OrderPresenter instances to dagger. Each get() fetches an ApiService from the provider,
 * constructs the presenter and then injects its members. create is the static entry point that
 * builds the factory.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public OrderPresenter_Factory(
      MembersInjector<OrderPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    // These checks run only when JVM assertions are on, so in normal runs a null dependency is not
    // caught here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderPresenter get() {
    OrderPresenter instance = new OrderPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    return new OrderPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
