/*
 * Dagger members injector for SystemNotifActivity. It runs the ComBaseActivity injector first and
 * then sets mApiService from its provider. create builds an injector from those two dependencies.
 */
package com.mimedex.rylibrary.comui;

import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ComBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNotifActivity_MembersInjector implements MembersInjector<SystemNotifActivity> {
  private final MembersInjector<ComBaseActivity> supertypeInjector;
  private final Provider<ApiService> mApiServiceProvider;

  public SystemNotifActivity_MembersInjector(
      MembersInjector<ComBaseActivity> supertypeInjector,
      Provider<ApiService> mApiServiceProvider) {
    // These null checks take effect only when JVM assertions are enabled; otherwise a null
    // argument is stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public void injectMembers(SystemNotifActivity instance) {
    // A null instance is rejected before any injection happens, with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, so ComBaseActivity's members are
    // already set when mApiService is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mApiService = mApiServiceProvider.get();
  }

  public static MembersInjector<SystemNotifActivity> create(
      MembersInjector<ComBaseActivity> supertypeInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new SystemNotifActivity_MembersInjector(supertypeInjector, mApiServiceProvider);
  }
}
