/*
 * Fills the injectable fields of a VideoListActivity. The BaseActivity injector runs first, and
 * then a value taken from the presenter provider is written straight into the activity's
 * mVideoListPresenter field.
 */
package com.mimedex.massage.ui.videolist;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.VideoListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListActivity_MembersInjector implements MembersInjector<VideoListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<VideoListPresenter> mVideoListPresenterProvider;

  public VideoListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VideoListPresenter> mVideoListPresenterProvider) {
    // These asserts only run when assertions are enabled. Without them, a null argument is stored
    // here and only fails later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mVideoListPresenterProvider != null;
    this.mVideoListPresenterProvider = mVideoListPresenterProvider;
  }

  @Override
  public void injectMembers(VideoListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected before the subclass field, which follows the class
    // hierarchy. The provider is asked for a presenter on each injectMembers call.
    supertypeInjector.injectMembers(instance);
    instance.mVideoListPresenter = mVideoListPresenterProvider.get();
  }

  public static MembersInjector<VideoListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VideoListPresenter> mVideoListPresenterProvider) {
    return new VideoListActivity_MembersInjector(supertypeInjector, mVideoListPresenterProvider);
  }
}
