/*
 * Dagger module built around the application object that supplies app-wide singletons: the app
 * itself, a loading-dialog helper, the network API service, a database master and session, and two
 * helper singletons. The session provider takes the master as a parameter, so Dagger builds the
 * master first and the session runs on the master's database.
 */
package com.mimedex.rylibrary.di.module;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiManger;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.model.DaoMaster;
import com.mimedex.rylibrary.model.DaoSession;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.DbHelper;
import com.mimedex.rylibrary.util.LoadingDialogHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 如在这里定义一些，公用的，全局的实例，在每个每个组件中都可以使用
 */
@Module
public class ComApplicationModule {
    private final ComApp mComApp;

    public ComApplicationModule(ComApp app) {
        mComApp = app;
    }

    @Provides
    @Singleton
    public ComApp provideApp() {
        return mComApp;
    }

    @Provides
    @Singleton
    public LoadingDialogHelper provideLoadingDialogHelper() {
        return new LoadingDialogHelper();
    }

    @Provides
    @Singleton
    public ApiService provideApiservice() {
        // init runs before getApiService so the service exists when it is fetched; because the
        // provider is @Singleton, this happens once per component.
        ApiManger.init();
        return ApiManger.getApiService();
    }

    @Provides
    @Singleton
    public DaoMaster provideDaoMaster() {
        // Opens or creates the database file named info_db, with the application as context, and
        // wraps its writable handle in the master.
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(mComApp, "info_db", null);
        return new DaoMaster(helper.getWritableDatabase());
    }

    @Provides
    @Singleton
    public DaoSession provideDaoSession(DaoMaster daoMaster) {
        return daoMaster.newSession();
    }

    @Provides
    @Singleton
    public CacheHelper provideCacheHelper() {
        return CacheHelper.getInstance();
    }

    @Provides
    @Singleton
    public DbHelper provideDbHelper() {
        return DbHelper.getInstance();
    }

}
