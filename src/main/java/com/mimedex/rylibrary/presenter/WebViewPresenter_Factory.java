/*
 * Dagger factory that builds a new WebViewPresenter on each get call. It takes an ApiService from
 * its provider, runs the constructor, then lets the members injector fill any injected members.
 * create is a static shortcut to the constructor.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final MembersInjector<WebViewPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public WebViewPresenter_Factory(
      MembersInjector<WebViewPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebViewPresenter get() {
    WebViewPresenter instance = new WebViewPresenter(apiServiceProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebViewPresenter> create(
      MembersInjector<WebViewPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new WebViewPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
