/*
 * Declares the app-wide singleton graph built from ComApplicationModule. The three getters expose
 * ComApp, LoadingDialogHelper and ApiService so that dependent activity and fragment components
 * can reach them.
 */
package com.mimedex.rylibrary.di.component;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.di.module.ComApplicationModule;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.DbHelper;
import com.mimedex.rylibrary.util.LoadingDialogHelper;

import dagger.Component;

import javax.inject.Singleton;

//Application
@Singleton
@Component(modules = {ComApplicationModule.class})
public interface ComApplicationComponent {

    // The implementation injects nothing into ComApp.
    void inject(ComApp comApp);

    void inject(CacheHelper cacheHelper);

    void inject(DbHelper dbHelper);

    ComApp getComApp();

    LoadingDialogHelper LoadingDialogHelper();

    ApiService getApiService();
}
