/*
 * Supplies GetVerifyCodePresenter instances to Dagger. get() fetches an ApiService from the
 * provider, passes it to the presenter's constructor, and then lets the members injector fill any
 * injected fields. A new presenter is built on every call. create() exists so callers can obtain
 * the factory without invoking its constructor directly.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVerifyCodePresenter_Factory
    implements Factory<GetVerifyCodePresenter> {
  private final MembersInjector<GetVerifyCodePresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public GetVerifyCodePresenter_Factory(
      MembersInjector<GetVerifyCodePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These checks do nothing unless the JVM runs with assertions enabled, so a null argument may
    // go unnoticed until get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetVerifyCodePresenter get() {
    GetVerifyCodePresenter instance =
        new GetVerifyCodePresenter(apiServiceProvider.get());
    // Members are injected into the fully constructed presenter, after the ApiService has already
    // been passed in.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetVerifyCodePresenter> create(
      MembersInjector<GetVerifyCodePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new GetVerifyCodePresenter_Factory(membersInjector, apiServiceProvider);
  }
}
