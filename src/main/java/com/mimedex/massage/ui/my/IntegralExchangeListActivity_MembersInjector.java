/*
 * Dagger members injector for IntegralExchangeListActivity. It first fills the BaseActivity
 * members, then sets mApiService from its provider. create is the factory for the component.
 */
package com.mimedex.massage.ui.my;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralExchangeListActivity_MembersInjector
    implements MembersInjector<IntegralExchangeListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ApiService> mApiServiceProvider;

  public IntegralExchangeListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ApiService> mApiServiceProvider) {
    // The asserts only run when assertions are enabled; otherwise null providers fail later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public void injectMembers(IntegralExchangeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether the instance is shared depends on the
    // provider's scope.
    instance.mApiService = mApiServiceProvider.get();
  }

  public static MembersInjector<IntegralExchangeListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new IntegralExchangeListActivity_MembersInjector(
        supertypeInjector, mApiServiceProvider);
  }
}
