/*
 * Dagger members injector for RefreshListDelegateView. injectMembers first lets the
 * AutoRelativeLayout supertype injector fill inherited fields, then sets the view's innerPresenter
 * from the provider.
 */
package com.mimedex.rylibrary.view.widget;

import com.mimedex.rylibrary.presenter.RefreshListPresenter;
import com.zhy.autolayout.AutoRelativeLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshListDelegateView_MembersInjector
    implements MembersInjector<RefreshListDelegateView> {
  private final MembersInjector<AutoRelativeLayout> supertypeInjector;
  private final Provider<RefreshListPresenter> innerPresenterProvider;

  public RefreshListDelegateView_MembersInjector(
      MembersInjector<AutoRelativeLayout> supertypeInjector,
      Provider<RefreshListPresenter> innerPresenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null argument is stored and
    // surfaces only at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert innerPresenterProvider != null;
    this.innerPresenterProvider = innerPresenterProvider;
  }

  @Override
  public void injectMembers(RefreshListDelegateView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own field, so inherited members are ready
    // when innerPresenter is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked anew on every injection; whether each view gets its own presenter
    // depends on the provider's scope.
    instance.innerPresenter = innerPresenterProvider.get();
  }

  public static MembersInjector<RefreshListDelegateView> create(
      MembersInjector<AutoRelativeLayout> supertypeInjector,
      Provider<RefreshListPresenter> innerPresenterProvider) {
    return new RefreshListDelegateView_MembersInjector(supertypeInjector, innerPresenterProvider);
  }
}
