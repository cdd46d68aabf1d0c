/*
 * Supplies the DbHelper to the Dagger graph by calling the module's provideDbHelper on every get;
 * create is the static way to build it from the module.
 */
package com.mimedex.rylibrary.di.module;

import com.mimedex.rylibrary.util.DbHelper;

import dagger.internal.Factory;

public final class ComApplicationModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final ComApplicationModule module;

  public ComApplicationModule_ProvideDbHelperFactory(ComApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DbHelper get() {
    DbHelper provided = module.provideDbHelper();
    // A null from the module becomes a NullPointerException here, when it is injected, and does
    // not reach a consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DbHelper> create(ComApplicationModule module) {
    return new ComApplicationModule_ProvideDbHelperFactory(module);
  }
}
