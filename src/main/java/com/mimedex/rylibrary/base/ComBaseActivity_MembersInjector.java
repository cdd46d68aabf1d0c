/*
 * Dagger MembersInjector that fills the app and loadingDialogHelper fields of a ComBaseActivity.
 * injectMembers first runs the AutoLayoutActivity injector on the same instance, so superclass
 * fields are set before these two. It then takes one value from each Provider. The providers are
 * fixed at construction, and create is a static factory that only calls the constructor.
 */
package com.mimedex.rylibrary.base;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.util.LoadingDialogHelper;
import com.zhy.autolayout.AutoLayoutActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComBaseActivity_MembersInjector implements MembersInjector<ComBaseActivity> {
  private final MembersInjector<AutoLayoutActivity> supertypeInjector;
  private final Provider<ComApp> appProvider;
  private final Provider<LoadingDialogHelper> loadingDialogHelperProvider;

  public ComBaseActivity_MembersInjector(
      MembersInjector<AutoLayoutActivity> supertypeInjector,
      Provider<ComApp> appProvider,
      Provider<LoadingDialogHelper> loadingDialogHelperProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored here
    // and fails with a NullPointerException when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert loadingDialogHelperProvider != null;
    this.loadingDialogHelperProvider = loadingDialogHelperProvider;
  }

  @Override
  public void injectMembers(ComBaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether activities share one instance depends on the
    // provider's scope.
    instance.app = appProvider.get();
    instance.loadingDialogHelper = loadingDialogHelperProvider.get();
  }

  public static MembersInjector<ComBaseActivity> create(
      MembersInjector<AutoLayoutActivity> supertypeInjector,
      Provider<ComApp> appProvider,
      Provider<LoadingDialogHelper> loadingDialogHelperProvider) {
    return new ComBaseActivity_MembersInjector(
        supertypeInjector, appProvider, loadingDialogHelperProvider);
  }
}
