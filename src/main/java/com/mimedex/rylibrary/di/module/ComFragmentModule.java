/*
 * Dagger module that keeps the one fragment passed to its constructor and hands out that same
 * instance, under fragment scope, to anything its component injects.
 */
package com.mimedex.rylibrary.di.module;

import com.mimedex.rylibrary.base.ComBaseFragment;
import com.mimedex.rylibrary.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Fragment Module
 */
@Module
public class ComFragmentModule {

    ComBaseFragment baseFragment;

    public ComFragmentModule(ComBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @FragmentScope
    @Provides
    public ComBaseFragment provideFragment() {
        return baseFragment;
    }
}
