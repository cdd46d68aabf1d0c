/*
 * Dagger Factory that builds a new SetPasswordPresenter each time get() is called. It takes an
 * ApiService from the provider for the constructor, then runs the members injector on the new
 * instance before returning it.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordPresenter_Factory implements Factory<SetPasswordPresenter> {
  private final MembersInjector<SetPasswordPresenter> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public SetPasswordPresenter_Factory(MembersInjector<SetPasswordPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
    // null argument is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SetPasswordPresenter get() {  
    SetPasswordPresenter instance = new SetPasswordPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<SetPasswordPresenter> create(MembersInjector<SetPasswordPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new SetPasswordPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
