/*
 * Dagger members injector for WebViewActivity that first runs the injector for
 * HeaderPickerActivity and then sets mWebViewPresenter from its provider, so inherited fields are
 * filled before this class's own. Null constructor arguments are caught only by asserts, which run
 * only when assertions are enabled, while a null activity always throws NullPointerException.
 */
package com.mimedex.rylibrary.comui;

import com.mimedex.rylibrary.base.HeaderPickerActivity;
import com.mimedex.rylibrary.presenter.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector
    implements MembersInjector<WebViewActivity> {
  private final MembersInjector<HeaderPickerActivity> supertypeInjector;
  private final Provider<WebViewPresenter> mWebViewPresenterProvider;

  public WebViewActivity_MembersInjector(
      MembersInjector<HeaderPickerActivity> supertypeInjector,
      Provider<WebViewPresenter> mWebViewPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mWebViewPresenterProvider != null;
    this.mWebViewPresenterProvider = mWebViewPresenterProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns a new or a shared presenter depends
    // on how the provider is scoped.
    instance.mWebViewPresenter = mWebViewPresenterProvider.get();
  }

  public static MembersInjector<WebViewActivity> create(
      MembersInjector<HeaderPickerActivity> supertypeInjector,
      Provider<WebViewPresenter> mWebViewPresenterProvider) {
    // Static factory that only forwards both arguments to the constructor.
    return new WebViewActivity_MembersInjector(supertypeInjector, mWebViewPresenterProvider);
  }
}
