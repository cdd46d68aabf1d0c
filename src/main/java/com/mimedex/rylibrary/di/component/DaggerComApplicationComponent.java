/*
 * Implements the app-wide singleton graph. initialize wraps each ComApplicationModule factory in a
 * ScopedProvider, so each provided object is created on first request and the same instance is
 * returned afterwards. The getters and the CacheHelper and DbHelper injectors all read from these
 * cached providers. This is how activity and fragment components that forward to this one see
 * shared instances. The module must be supplied through the Builder before build().
 */
package com.mimedex.rylibrary.di.component;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.di.module.ComApplicationModule;
import com.mimedex.rylibrary.di.module.ComApplicationModule_ProvideApiserviceFactory;
import com.mimedex.rylibrary.di.module.ComApplicationModule_ProvideAppFactory;
import com.mimedex.rylibrary.di.module.ComApplicationModule_ProvideDaoMasterFactory;
import com.mimedex.rylibrary.di.module.ComApplicationModule_ProvideDaoSessionFactory;
import com.mimedex.rylibrary.di.module.ComApplicationModule_ProvideDbHelperFactory;
import com.mimedex.rylibrary.di.module.ComApplicationModule_ProvideLoadingDialogHelperFactory;
import com.mimedex.rylibrary.model.DaoMaster;
import com.mimedex.rylibrary.model.DaoSession;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.CacheHelper_MembersInjector;
import com.mimedex.rylibrary.util.DbHelper;
import com.mimedex.rylibrary.util.DbHelper_MembersInjector;
import com.mimedex.rylibrary.util.LoadingDialogHelper;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerComApplicationComponent implements ComApplicationComponent {
  private MembersInjector<CacheHelper> cacheHelperMembersInjector;

  private Provider<DbHelper> provideDbHelperProvider;

  /**
   * For example, two getApiService calls, or two activity components forwarding to this one, get a
   * single ApiService instance because the ScopedProvider keeps the first result.
   */
  private Provider<ApiService> provideApiserviceProvider;

  private MembersInjector<DbHelper> dbHelperMembersInjector;

  private Provider<DaoMaster> provideDaoMasterProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<ComApp> provideAppProvider;

  private Provider<LoadingDialogHelper> provideLoadingDialogHelperProvider;

  private DaggerComApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned before the injectors that take them, and reordering would hand null
    // providers to create.
    this.provideDbHelperProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideDbHelperFactory.create(builder.comApplicationModule));

    this.provideApiserviceProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideApiserviceFactory.create(builder.comApplicationModule));

    // Every CacheHelper injected here receives the same DbHelper and ApiService instances, since
    // both providers are scoped.
    this.cacheHelperMembersInjector =
        CacheHelper_MembersInjector.create(provideDbHelperProvider, provideApiserviceProvider);

    this.provideDaoMasterProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideDaoMasterFactory.create(builder.comApplicationModule));

    // DaoSession's factory takes the DaoMaster provider, so provideDaoMasterProvider must be set
    // first. The DaoMaster given to DbHelper comes from the same cached provider the session
    // factory receives.
    this.provideDaoSessionProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideDaoSessionFactory.create(
                builder.comApplicationModule, provideDaoMasterProvider));

    this.dbHelperMembersInjector =
        DbHelper_MembersInjector.create(provideDaoMasterProvider, provideDaoSessionProvider);

    this.provideAppProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideAppFactory.create(builder.comApplicationModule));

    this.provideLoadingDialogHelperProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideLoadingDialogHelperFactory.create(
                builder.comApplicationModule));
  }

  @Override
  public void inject(ComApp comApp) {
    // ComApp has no members injected from this graph, so this call does nothing.
    MembersInjectors.<ComApp>noOp().injectMembers(comApp);
  }

  @Override
  public void inject(CacheHelper cacheHelper) {
    cacheHelperMembersInjector.injectMembers(cacheHelper);
  }

  @Override
  public void inject(DbHelper dbHelper) {
    dbHelperMembersInjector.injectMembers(dbHelper);
  }

  /**
   * These getters expose scoped instances to dependent components, and each returns the cached
   * object after the first call.
   */
  @Override
  public ComApp getComApp() {
    return provideAppProvider.get();
  }

  @Override
  public LoadingDialogHelper LoadingDialogHelper() {
    return provideLoadingDialogHelperProvider.get();
  }

  @Override
  public ApiService getApiService() {
    return provideApiserviceProvider.get();
  }

  public static final class Builder {
    private ComApplicationModule comApplicationModule;

    private Builder() {}

    /**
     * Only the module is required, and without it build fails with IllegalStateException.
     */
    public ComApplicationComponent build() {
      if (comApplicationModule == null) {
        throw new IllegalStateException("comApplicationModule must be set");
      }
      return new DaggerComApplicationComponent(this);
    }

    /**
     * A null module is rejected at once with NullPointerException, and the setter returns the
     * builder for chaining.
     */
    public Builder comApplicationModule(ComApplicationModule comApplicationModule) {
      if (comApplicationModule == null) {
        throw new NullPointerException("comApplicationModule");
      }
      this.comApplicationModule = comApplicationModule;
      return this;
    }
  }
}
