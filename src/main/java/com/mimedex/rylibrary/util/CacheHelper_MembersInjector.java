/*
 * Sets CacheHelper's two @Inject fields from the providers given at construction, taking a fresh
 * get() result on each injectMembers call.
 */
package com.mimedex.rylibrary.util;

import com.mimedex.rylibrary.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheHelper_MembersInjector implements MembersInjector<CacheHelper> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Null providers are caught only when Java assertions are enabled.
   */
  public CacheHelper_MembersInjector(Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider) {  
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(CacheHelper instance) {  
    // A null target fails at once with an explicit NullPointerException instead of a bare
    // dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<CacheHelper> create(Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider) {  
      return new CacheHelper_MembersInjector(dbHelperProvider, apiServiceProvider);
  }
}
