/*
 * Dagger Factory that supplies VIPListPresenter instances. get() constructs one with the
 * ApiService from apiServiceProvider and then applies membersInjector to it.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VIPListPresenter_Factory implements Factory<VIPListPresenter> {
  private final MembersInjector<VIPListPresenter> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public VIPListPresenter_Factory(
      MembersInjector<VIPListPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // These Java asserts take effect only when assertions are enabled, and guard against null
    // collaborators at construction.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VIPListPresenter get() {  
    VIPListPresenter instance = new VIPListPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that takes the same two arguments as the constructor.
   */
  public static Factory<VIPListPresenter> create(
      MembersInjector<VIPListPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new VIPListPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
