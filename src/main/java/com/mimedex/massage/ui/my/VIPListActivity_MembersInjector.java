/*
 * Fills the injected fields of VIPListActivity for Dagger: the BaseActivity injector runs first,
 * then mListPresenter is set from its provider, so supertype fields are ready before the presenter
 * is assigned.
 */
package com.mimedex.massage.ui.my;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.VIPListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VIPListActivity_MembersInjector implements MembersInjector<VIPListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<VIPListPresenter> mListPresenterProvider;

  public VIPListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VIPListPresenter> mListPresenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mListPresenterProvider != null;
    this.mListPresenterProvider = mListPresenterProvider;
  }

  @Override
  public void injectMembers(VIPListActivity instance) {
    // A null activity fails fast here, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mListPresenter = mListPresenterProvider.get();
  }

  public static MembersInjector<VIPListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VIPListPresenter> mListPresenterProvider) {
    return new VIPListActivity_MembersInjector(supertypeInjector, mListPresenterProvider);
  }
}
