/*
 * Fills PayOnlineActivity's injected field. injectMembers first runs the PayBaseActivity injector,
 * then sets payPresenter from its Provider, so each call stores whatever the provider returns.
 */
package com.mimedex.rylibrary.comui.pay;

import com.mimedex.rylibrary.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayOnlineActivity_MembersInjector implements MembersInjector<PayOnlineActivity> {
  private final MembersInjector<PayBaseActivity> supertypeInjector;
  private final Provider<PayPresenter> payPresenterProvider;

  public PayOnlineActivity_MembersInjector(
      MembersInjector<PayBaseActivity> supertypeInjector,
      Provider<PayPresenter> payPresenterProvider) {
    // Java assert runs only with assertions enabled, so a null argument is otherwise stored
    // without error.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert payPresenterProvider != null;
    this.payPresenterProvider = payPresenterProvider;
  }

  @Override
  public void injectMembers(PayOnlineActivity instance) {
    // A null instance fails here with a clear message before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.payPresenter = payPresenterProvider.get();
  }

  public static MembersInjector<PayOnlineActivity> create(
      MembersInjector<PayBaseActivity> supertypeInjector,
      Provider<PayPresenter> payPresenterProvider) {
    return new PayOnlineActivity_MembersInjector(supertypeInjector, payPresenterProvider);
  }
}
