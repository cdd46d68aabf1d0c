/*
 * Produces HomePresenter objects for Dagger. get() draws an ApiService from the provider,
 * constructs the presenter, and runs the members injector on the new instance before returning it.
 * Every call therefore returns a separate presenter with its own HomeParams. create() is a static
 * wrapper around the constructor.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts are skipped when assertions are off, so a null is not rejected at construction
    // time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = new HomePresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new HomePresenter_Factory(membersInjector, apiServiceProvider);
  }
}
