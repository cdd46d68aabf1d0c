/*
 * Supplies a DaoSession to the Dagger graph. Each get first asks daoMasterProvider for a
 * DaoMaster, then passes it to the module's provideDaoSession and rejects a null result.
 */
package com.mimedex.rylibrary.di.module;

import com.mimedex.rylibrary.model.DaoMaster;
import com.mimedex.rylibrary.model.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComApplicationModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final ComApplicationModule module;

  private final Provider<DaoMaster> daoMasterProvider;

  public ComApplicationModule_ProvideDaoSessionFactory(
      ComApplicationModule module, Provider<DaoMaster> daoMasterProvider) {
    assert module != null;
    this.module = module;
    assert daoMasterProvider != null;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    // The master is fetched on every get, so whether sessions share one master depends on how
    // daoMasterProvider is scoped.
    DaoSession provided = module.provideDaoSession(daoMasterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoSession> create(
      ComApplicationModule module, Provider<DaoMaster> daoMasterProvider) {
    return new ComApplicationModule_ProvideDaoSessionFactory(module, daoMasterProvider);
  }
}
