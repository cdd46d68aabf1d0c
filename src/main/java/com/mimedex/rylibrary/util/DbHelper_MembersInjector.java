/*
 * Sets DbHelper's daoMaster and daoSession fields from two providers; create is a static shortcut
 * to the constructor.
 */
package com.mimedex.rylibrary.util;

import com.mimedex.rylibrary.model.DaoMaster;
import com.mimedex.rylibrary.model.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DbHelper_MembersInjector implements MembersInjector<DbHelper> {
  private final Provider<DaoMaster> daoMasterProvider;
  private final Provider<DaoSession> daoSessionProvider;

  /**
   * These null checks run only when Java assertions are enabled.
   */
  public DbHelper_MembersInjector(Provider<DaoMaster> daoMasterProvider, Provider<DaoSession> daoSessionProvider) {  
    assert daoMasterProvider != null;
    this.daoMasterProvider = daoMasterProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public void injectMembers(DbHelper instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider's get() at injection time, so whether master and session
    // are shared objects depends on the providers.
    instance.daoMaster = daoMasterProvider.get();
    instance.daoSession = daoSessionProvider.get();
  }

  public static MembersInjector<DbHelper> create(Provider<DaoMaster> daoMasterProvider, Provider<DaoSession> daoSessionProvider) {  
      return new DbHelper_MembersInjector(daoMasterProvider, daoSessionProvider);
  }
}
