/*
 * Dagger members injector for HomeFragment. It runs the BaseFragment injector first, then assigns
 * mPresenter from its provider. create is a static factory matching the constructor.
 */
package com.mimedex.massage.ui.home;

import com.mimedex.massage.base.BaseFragment;
import com.mimedex.rylibrary.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomePresenter> mPresenterProvider) {
    // These are Java asserts, which reject null providers only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before mPresenter, so base members are ready first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HomeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
