/*
 * Creates ForgetPassPresenter objects for Dagger. get() pulls an ApiService from its provider,
 * constructs the presenter with it, and runs the members injector on the result before returning
 * it. No instance is cached, so each call builds a new presenter. The static create() simply wraps
 * the constructor.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPassPresenter_Factory
    implements Factory<ForgetPassPresenter> {
  private final MembersInjector<ForgetPassPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public ForgetPassPresenter_Factory(
      MembersInjector<ForgetPassPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // With assertions disabled, a null injector or provider passes this check and only fails on
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ForgetPassPresenter get() {
    ForgetPassPresenter instance =
        new ForgetPassPresenter(apiServiceProvider.get());
    // Injection runs after the constructor, so members injected here cannot be used from inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ForgetPassPresenter> create(
      MembersInjector<ForgetPassPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ForgetPassPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
