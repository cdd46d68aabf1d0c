/*
 * Fills SearchActivity's injected fields. injectMembers first runs the BaseActivity injector and
 * then sets mApiService from its provider, so base-class fields are ready before the subclass
 * field. A null instance throws NullPointerException. create is a static factory for the
 * constructor.
 */
package com.mimedex.massage.ui.search;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {

  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ApiService> mApiServiceProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ApiService> mApiServiceProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    supertypeInjector.injectMembers(instance);
    instance.mApiService = mApiServiceProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, mApiServiceProvider);
  }
}
