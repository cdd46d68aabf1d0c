package com.mimedex.massage.base;

import android.content.Context;

import com.mimedex.massage.App;
import com.mimedex.massage.di.component.ActivityComponent;
import com.mimedex.massage.di.component.DaggerActivityComponent;
import com.mimedex.massage.di.module.ActivityModule;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.di.module.ComActivityModule;

/**
 * Base of the app's activities: the app's activity graph and the login gate.
 */
public abstract class BaseActivity extends ComBaseActivity {
    private ActivityComponent mActivityComponent;

    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = buildActivityComponent(this);
        }
        return mActivityComponent;
    }

    static ActivityComponent buildActivityComponent(ComBaseActivity activity) {
        return DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(activity))
                .comActivityModule(new ComActivityModule(activity))
                .applicationComponent(App.getInstance().getApplicationComponent())
                .build();
    }

    /**
     * The login gate: true when a user is logged in, otherwise opens the login page.
     */
    @Override
    public boolean isLogin() {
        return checkLogin(this);
    }

    static boolean checkLogin(Context context) {
        if (App.getInstance().isLogin()) {
            return true;
        }
        LoginActivity.start(context);
        return false;
    }

    /** The member level must not open the login page: logged out it is "". */
    @Override
    public String getMemberLevel() {
        return App.getInstance().isLogin() ? super.getMemberLevel() : "";
    }
}
