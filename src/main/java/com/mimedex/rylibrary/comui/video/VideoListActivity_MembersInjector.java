/*
 * Fills a VideoListActivity's injected members. First it runs the ComBaseActivity injector on the
 * instance, then it sets the two fields below from their providers.
 */
package com.mimedex.rylibrary.comui.video;

import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListActivity_MembersInjector implements MembersInjector<VideoListActivity> {
  private final MembersInjector<ComBaseActivity> supertypeInjector;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<VideoPresenter> mVideoPresenterProvider;

  public VideoListActivity_MembersInjector(
      MembersInjector<ComBaseActivity> supertypeInjector,
      Provider<ApiService> mApiServiceProvider,
      Provider<VideoPresenter> mVideoPresenterProvider) {
    // These asserts only run when the JVM has assertions turned on; without them, a null provider
    // is simply stored.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mVideoPresenterProvider != null;
    this.mVideoPresenterProvider = mVideoPresenterProvider;
  }

  @Override
  public void injectMembers(VideoListActivity instance) {
    // A null instance is refused at once with an exception, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so the base activity's members are set before this class's own
    // fields.
    supertypeInjector.injectMembers(instance);
    // The providers are asked again on every injection, so whether instances are shared depends on
    // how each provider is scoped.
    instance.mApiService = mApiServiceProvider.get();
    instance.mVideoPresenter = mVideoPresenterProvider.get();
  }

  public static MembersInjector<VideoListActivity> create(
      MembersInjector<ComBaseActivity> supertypeInjector,
      Provider<ApiService> mApiServiceProvider,
      Provider<VideoPresenter> mVideoPresenterProvider) {
    return new VideoListActivity_MembersInjector(
        supertypeInjector, mApiServiceProvider, mVideoPresenterProvider);
  }
}
