/*
 * Dagger members injector for MainActivity. injectMembers first runs the BaseActivity injector,
 * then fills mLocationHelper and mMainPresenter from providers held since construction. create is
 * a static factory with the same arguments as the constructor.
 */
package com.mimedex.massage.ui;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.MainPresenter;
import com.mimedex.rylibrary.util.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LocationHelper> mLocationHelperProvider;
  private final Provider<MainPresenter> mMainPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LocationHelper> mLocationHelperProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    // These are Java asserts, so they only reject null when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mLocationHelperProvider != null;
    this.mLocationHelperProvider = mLocationHelperProvider;
    assert mMainPresenterProvider != null;
    this.mMainPresenterProvider = mMainPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null target with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields, so inherited members are set first.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get anew; whether that returns a shared or a fresh object depends on
    // how the provider is bound.
    instance.mLocationHelper = mLocationHelperProvider.get();
    instance.mMainPresenter = mMainPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LocationHelper> mLocationHelperProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector, mLocationHelperProvider, mMainPresenterProvider);
  }
}
