/*
 * Dagger members injector that fills VerifyPhoneActivity's @Inject field. injectMembers first lets
 * the BaseActivity injector fill the inherited fields, then sets verifyCodePresenter from its
 * provider. create() is a static factory for the same injector.
 */
package com.mimedex.massage.ui.login;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.GetVerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneActivity_MembersInjector implements MembersInjector<VerifyPhoneActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GetVerifyCodePresenter> verifyCodePresenterProvider;

  public VerifyPhoneActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetVerifyCodePresenter> verifyCodePresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert verifyCodePresenterProvider != null;
    this.verifyCodePresenterProvider = verifyCodePresenterProvider;
  }

  @Override
  public void injectMembers(VerifyPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection. Whether it returns a new presenter depends on the
    // provider.
    instance.verifyCodePresenter = verifyCodePresenterProvider.get();
  }

  public static MembersInjector<VerifyPhoneActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetVerifyCodePresenter> verifyCodePresenterProvider) {
    return new VerifyPhoneActivity_MembersInjector(supertypeInjector, verifyCodePresenterProvider);
  }
}
