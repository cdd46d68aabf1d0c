/*
 * Supplies ComApp by calling ComApplicationModule.provideApp on every get and throws a
 * NullPointerException if the result is null; create only wraps the constructor.
 */
package com.mimedex.rylibrary.di.module;

import com.mimedex.rylibrary.ComApp;

import dagger.internal.Factory;

public final class ComApplicationModule_ProvideAppFactory implements Factory<ComApp> {
  private final ComApplicationModule module;

  public ComApplicationModule_ProvideAppFactory(ComApplicationModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ComApp get() {
    ComApp provided = module.provideApp();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ComApp> create(ComApplicationModule module) {
    return new ComApplicationModule_ProvideAppFactory(module);
  }
}
