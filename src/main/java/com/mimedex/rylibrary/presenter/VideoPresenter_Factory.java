/*
 * Dagger Factory for VideoPresenter. get() calls the constructor with an ApiService from
 * apiServiceProvider, then runs membersInjector.injectMembers on the new instance and returns it.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final MembersInjector<VideoPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public VideoPresenter_Factory(
      MembersInjector<VideoPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {  
    // These null checks are Java asserts and do nothing unless assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VideoPresenter get() {  
    VideoPresenter instance = new VideoPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper equivalent to calling the constructor directly.
   */
  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new VideoPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
