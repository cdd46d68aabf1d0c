/*
 * Declares the fragment-level graph, which depends on ComApplicationComponent for app-wide objects
 * and only injects ComBaseFragment.
 */
package com.mimedex.rylibrary.di.component;

import com.mimedex.rylibrary.base.ComBaseFragment;
import com.mimedex.rylibrary.di.FragmentScope;
import com.mimedex.rylibrary.di.module.ComFragmentModule;

import dagger.Component;

@FragmentScope
@Component(dependencies = {ComApplicationComponent.class}, modules = {ComFragmentModule.class})
public interface ComFragmentComponent {

    void inject(ComBaseFragment comBaseFragment);
}
