package com.mimedex.massage.di.module;

import com.mimedex.massage.App;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-level bindings beside ComApplicationModule (which provides ComApp, ApiService, DAO and helpers).
 */
@Module
public class ApplicationModule {
    private final App mApp;

    public ApplicationModule(App app) {
        mApp = app;
    }

    @Provides
    @Singleton
    public App provideApplication() {
        return mApp;
    }
}
