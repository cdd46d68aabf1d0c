/*
 * Dagger module that exposes the BaseFragment it was built with, held once per component under
 * FragmentScope, to code that asks for a BaseFragment.
 */
package com.mimedex.massage.di.module;

import com.mimedex.massage.base.BaseFragment;
import com.mimedex.rylibrary.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Fragment Module
 */
@Module
public class FragmentModule {
    private final BaseFragment mFragment;

    public FragmentModule(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Provides
    @FragmentScope
    public BaseFragment provideFragment() {
        return mFragment;
    }
}
