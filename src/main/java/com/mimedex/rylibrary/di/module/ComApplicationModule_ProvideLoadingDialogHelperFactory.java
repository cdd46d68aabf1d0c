/*
 * Supplies the LoadingDialogHelper to the Dagger graph by calling the module's
 * provideLoadingDialogHelper on every get; create is the static way to build it from the module.
 */
package com.mimedex.rylibrary.di.module;

import com.mimedex.rylibrary.util.LoadingDialogHelper;

import dagger.internal.Factory;

public final class ComApplicationModule_ProvideLoadingDialogHelperFactory implements Factory<LoadingDialogHelper> {
  private final ComApplicationModule module;

  public ComApplicationModule_ProvideLoadingDialogHelperFactory(ComApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoadingDialogHelper get() {
    LoadingDialogHelper provided = module.provideLoadingDialogHelper();
    // A null from the module becomes a NullPointerException here, when it is injected, and does
    // not reach the caller later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoadingDialogHelper> create(ComApplicationModule module) {
    return new ComApplicationModule_ProvideLoadingDialogHelperFactory(module);
  }
}
