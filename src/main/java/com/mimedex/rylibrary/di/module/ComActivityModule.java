/*
 * Dagger module that keeps the one activity passed to its constructor and hands out that same
 * instance, under activity scope, to anything its component injects.
 */
package com.mimedex.rylibrary.di.module;

import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Activity Module
 */
@Module
public class ComActivityModule {

    ComBaseActivity mBaseActivity;

    public ComActivityModule(ComBaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    @ActivityScope
    @Provides
    public ComBaseActivity provideActivity() {
        return mBaseActivity;
    }
}
