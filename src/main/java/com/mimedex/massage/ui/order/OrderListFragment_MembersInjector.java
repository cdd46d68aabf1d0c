/*
 * Fills OrderListFragment's injected field. The BaseFragment injector runs first, then mApiService
 * is set from its provider, whose get() is called on each injection. create is a static factory
 * for the same object, and a null instance fails with NullPointerException.
 */
package com.mimedex.massage.ui.order;

import com.mimedex.massage.base.BaseFragment;
import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ApiService> mApiServiceProvider;

  public OrderListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ApiService> mApiServiceProvider) {
    // These null checks are asserts, so they run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mApiService = mApiServiceProvider.get();
  }

  public static MembersInjector<OrderListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new OrderListFragment_MembersInjector(supertypeInjector, mApiServiceProvider);
  }
}
