/*
 * Supplies the DaoMaster to the Dagger graph by calling the module's provideDaoMaster on every
 * get, with no caching in this class, and rejects a null result.
 */
package com.mimedex.rylibrary.di.module;

import com.mimedex.rylibrary.model.DaoMaster;

import dagger.internal.Factory;

public final class ComApplicationModule_ProvideDaoMasterFactory implements Factory<DaoMaster> {
  private final ComApplicationModule module;

  public ComApplicationModule_ProvideDaoMasterFactory(ComApplicationModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module shows up as an
    // error on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public DaoMaster get() {
    DaoMaster provided = module.provideDaoMaster();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoMaster> create(ComApplicationModule module) {
    return new ComApplicationModule_ProvideDaoMasterFactory(module);
  }
}
