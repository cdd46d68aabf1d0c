/*
 * Dagger members injector for PersonalProfileActivity. Its supertype injector is the
 * HeaderPickerActivity one, which runs before mPresenter is filled from its provider. create is a
 * static factory matching the constructor.
 */
package com.mimedex.massage.ui.my;

import com.mimedex.massage.base.HeaderPickerActivity;
import com.mimedex.rylibrary.presenter.EditProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalProfileActivity_MembersInjector implements MembersInjector<PersonalProfileActivity> {
  private final MembersInjector<HeaderPickerActivity> supertypeInjector;
  private final Provider<EditProfilePresenter> mPresenterProvider;

  public PersonalProfileActivity_MembersInjector(
      MembersInjector<HeaderPickerActivity> supertypeInjector,
      Provider<EditProfilePresenter> mPresenterProvider) {
    // Java asserts, which only reject null providers when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PersonalProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the HeaderPickerActivity injector first, so that class's fields are set before
    // mPresenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PersonalProfileActivity> create(
      MembersInjector<HeaderPickerActivity> supertypeInjector,
      Provider<EditProfilePresenter> mPresenterProvider) {
    return new PersonalProfileActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
