/*
 * Supplies ApiService by calling ComApplicationModule.provideApiservice on every get, with no
 * caching here, and throws a NullPointerException if the result is null. create is a static
 * shortcut for the constructor.
 */
package com.mimedex.rylibrary.di.module;

import com.mimedex.rylibrary.api.ApiService;

import dagger.internal.Factory;

public final class ComApplicationModule_ProvideApiserviceFactory implements Factory<ApiService> {
  private final ComApplicationModule module;

  public ComApplicationModule_ProvideApiserviceFactory(ComApplicationModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiService get() {
    ApiService provided = module.provideApiservice();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiService> create(ComApplicationModule module) {
    return new ComApplicationModule_ProvideApiserviceFactory(module);
  }
}
