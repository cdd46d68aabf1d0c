/*
 * Dagger Factory for VideoListPresenter. The constructor keeps a members injector and an
 * ApiService provider, and get() builds the presenter with apiServiceProvider.get() before
 * membersInjector.injectMembers runs on it.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListPresenter_Factory
    implements Factory<VideoListPresenter> {
  private final MembersInjector<VideoListPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public VideoListPresenter_Factory(
      MembersInjector<VideoListPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VideoListPresenter get() {  
    // Each call yields a fresh presenter, and the provider is asked for an ApiService every time.
    VideoListPresenter instance = new VideoListPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoListPresenter> create(
      MembersInjector<VideoListPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new VideoListPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
