/*
 * Builds EditProfilePresenter instances for Dagger. Each get() call takes an ApiService from the
 * provider, passes it to a new presenter's constructor, then runs the members injector on that
 * presenter before returning it, so every call yields a fresh object. create() is a static
 * shorthand for the constructor.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory
    implements Factory<EditProfilePresenter> {
  private final MembersInjector<EditProfilePresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is
    // accepted here and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EditProfilePresenter get() {
    EditProfilePresenter instance =
        new EditProfilePresenter(apiServiceProvider.get());
    // Field and method injection happens only after construction, so injected members are still
    // unset while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new EditProfilePresenter_Factory(membersInjector, apiServiceProvider);
  }
}
