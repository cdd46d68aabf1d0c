/*
 * Dagger Factory for UpdatePasswordPresenter. Each get() call creates a new presenter with an
 * ApiService from apiServiceProvider, then lets membersInjector fill its injected members, so the
 * constructor argument is always in place before member injection runs.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordPresenter_Factory implements Factory<UpdatePasswordPresenter> {
  private final MembersInjector<UpdatePasswordPresenter> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public UpdatePasswordPresenter_Factory(
      MembersInjector<UpdatePasswordPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * A new instance is made on every call; nothing is cached here.
   */
  @Override
  public UpdatePasswordPresenter get() {  
    UpdatePasswordPresenter instance = new UpdatePasswordPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UpdatePasswordPresenter> create(
      MembersInjector<UpdatePasswordPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new UpdatePasswordPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
