/*
 * Gives the library's picker activity the same lazily built activity graph as BaseActivity, one
 * per instance, because it does not extend that class.
 */
package com.mimedex.massage.base;

import com.mimedex.massage.di.component.ActivityComponent;

/**
 * The library's image-picking activity with the app's activity graph.
 */
public abstract class HeaderPickerActivity extends com.mimedex.rylibrary.base.HeaderPickerActivity {
    private ActivityComponent mActivityComponent;

    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = BaseActivity.buildActivityComponent(this);
        }
        return mActivityComponent;
    }
}
