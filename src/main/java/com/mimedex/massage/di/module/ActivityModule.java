/*
 * Dagger module binding the plain Activity for an activity graph. It returns the instance given to
 * its constructor, held once per component under ActivityScope.
 */
package com.mimedex.massage.di.module;

import android.app.Activity;

import com.mimedex.rylibrary.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Activity Module; ComActivityModule provides the ComBaseActivity itself.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
