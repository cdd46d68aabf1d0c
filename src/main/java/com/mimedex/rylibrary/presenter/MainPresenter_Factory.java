/*
 * Builds MainPresenter instances for the dagger graph. Each get() asks the provider for an
 * ApiService, passes it to the constructor, and then runs member injection on the new object.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null argument is
    // stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainPresenter get() {
    // Construction happens before injectMembers, so member-injected fields cannot be used inside
    // the constructor.
    MainPresenter instance = new MainPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    return new MainPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
