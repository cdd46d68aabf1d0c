/*
 * Fills the injected fields of a PeopleListFragment. The BaseFragment injector runs first, then
 * mApiService is taken from its provider, so the superclass fields are set before the subclass's
 * own.
 */
package com.mimedex.massage.ui.people;

import com.mimedex.massage.base.BaseFragment;
import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleListFragment_MembersInjector implements MembersInjector<PeopleListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ApiService> mApiServiceProvider;

  public PeopleListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<ApiService> mApiServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // accepted here and fails once injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public void injectMembers(PeopleListFragment instance) {
    // A null fragment is rejected with an explicit exception before either injector or provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mApiService = mApiServiceProvider.get();
  }

  public static MembersInjector<PeopleListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<ApiService> mApiServiceProvider) {
    return new PeopleListFragment_MembersInjector(supertypeInjector, mApiServiceProvider);
  }
}
