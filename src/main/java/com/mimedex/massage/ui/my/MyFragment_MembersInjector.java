/*
 * Dagger members injector for MyFragment. It fills the BaseFragment members, then sets
 * mShareHelper from its provider. create is the factory for the component.
 */
package com.mimedex.massage.ui.my;

import com.mimedex.massage.base.BaseFragment;
import com.mimedex.rylibrary.util.ShareHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ShareHelper> mShareHelperProvider;

  public MyFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ShareHelper> mShareHelperProvider) {
    // The asserts are active only with assertions enabled; otherwise null providers surface inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mShareHelperProvider != null;
    this.mShareHelperProvider = mShareHelperProvider;
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the fragment's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on each injection, so sharing of the ShareHelper depends on its
    // scope.
    instance.mShareHelper = mShareHelperProvider.get();
  }

  public static MembersInjector<MyFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ShareHelper> mShareHelperProvider) {
    return new MyFragment_MembersInjector(supertypeInjector, mShareHelperProvider);
  }
}
