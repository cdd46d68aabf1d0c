/*
 * Builds the application-wide Dagger graph from a ComApplicationModule. initialize wraps each
 * module factory in a ScopedProvider, so each binding is created on first request and the same
 * instance is reused for this component's lifetime. The cached ComApp, LoadingDialogHelper and
 * ApiService back the getter methods that the activity component reads. The cached DbHelper,
 * ApiService, DaoMaster and DaoSession feed the injectors for CacheHelper and DbHelper. Builder
 * must receive both modules before build succeeds.
 */
package com.mimedex.massage.di.component;

import com.mimedex.massage.App;
import com.mimedex.massage.di.module.ApplicationModule;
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

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<DbHelper> provideDbHelperProvider;
  private Provider<ApiService> provideApiserviceProvider;
  private MembersInjector<com.mimedex.rylibrary.util.CacheHelper> cacheHelperMembersInjector;
  private Provider<DaoMaster> provideDaoMasterProvider;
  private Provider<DaoSession> provideDaoSessionProvider;
  private MembersInjector<com.mimedex.rylibrary.util.DbHelper> dbHelperMembersInjector;
  private Provider<ComApp> provideAppProvider;
  private Provider<LoadingDialogHelper> provideLoadingDialogHelperProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order matters: each create call captures the current field value, so a provider must be
    // assigned before any injector or factory that takes it.
    this.provideDbHelperProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideDbHelperFactory.create(builder.comApplicationModule));

    this.provideApiserviceProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideApiserviceFactory.create(builder.comApplicationModule));

    // CacheHelper receives the shared DbHelper and ApiService instances.
    this.cacheHelperMembersInjector =
        CacheHelper_MembersInjector.create(provideDbHelperProvider, provideApiserviceProvider);

    this.provideDaoMasterProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideDaoMasterFactory.create(builder.comApplicationModule));

    // This factory takes provideDaoMasterProvider, so DaoSession is built from the same cached
    // DaoMaster that DbHelper receives. It must therefore follow the DaoMaster line above.
    this.provideDaoSessionProvider =
        ScopedProvider.create(
            ComApplicationModule_ProvideDaoSessionFactory.create(
                builder.comApplicationModule, provideDaoMasterProvider));

    // DbHelper gets both the DaoMaster and the DaoSession. Because both are scoped, every inject
    // call hands over the same pair.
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
  public void inject(ComApp app) {
    MembersInjectors.<ComApp>noOp().injectMembers(app);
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
   * Because of the ScopedProvider wrapper, repeated calls return the same ComApp instance.
   */
  @Override
  public ComApp getComApp() {
    return provideAppProvider.get();
  }

  @Override
  public LoadingDialogHelper LoadingDialogHelper() {
    return provideLoadingDialogHelperProvider.get();
  }

  /**
   * Returns the one cached ApiService that CacheHelper also receives, and that
   * DaggerActivityComponent pulls on every presenter creation.
   */
  @Override
  public ApiService getApiService() {
    return provideApiserviceProvider.get();
  }

  @Override
  public void inject(App app) {
    MembersInjectors.<App>noOp().injectMembers(app);
  }

  /**
   * Both setters throw a NullPointerException on null. build throws an IllegalStateException until
   * both modules are set, and returns a new component, with its own scoped instances, on each
   * call.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    /**
     * Every provider factory in initialize is created from this module.
     */
    private ComApplicationModule comApplicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      if (comApplicationModule == null) {
        throw new IllegalStateException("comApplicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder comApplicationModule(ComApplicationModule comApplicationModule) {
      if (comApplicationModule == null) {
        throw new NullPointerException("comApplicationModule");
      }
      this.comApplicationModule = comApplicationModule;
      return this;
    }
  }
}
