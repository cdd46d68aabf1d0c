/*
 * Creates RefreshListPresenter instances for dagger. get() takes an ApiService from the provider,
 * constructs the presenter, performs member injection on it, and returns a new object every time.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshListPresenter_Factory implements Factory<RefreshListPresenter> {
  private final MembersInjector<RefreshListPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public RefreshListPresenter_Factory(
      MembersInjector<RefreshListPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These checks are active only when JVM assertions are enabled; without them, a null provider
    // surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RefreshListPresenter get() {
    RefreshListPresenter instance = new RefreshListPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RefreshListPresenter> create(
      MembersInjector<RefreshListPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RefreshListPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
