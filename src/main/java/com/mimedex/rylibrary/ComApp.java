/*
 * The Application singleton sets up shared services at process start, keeps the logged-in user and
 * tracks open activities so all of them can be finished at once. onCreate stores the static
 * instance, builds the Dagger component on first use and injects itself. It then runs setup for
 * the main process only, and starts the X5 web core in every process. The user lives in memory and
 * is saved through CacheHelper, and getCurrentUser reads the cached copy whenever the field is
 * null.
 */
package com.mimedex.rylibrary;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.sharesdk.framework.ShareSDK;

import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.di.component.ComApplicationComponent;
import com.mimedex.rylibrary.di.component.DaggerComApplicationComponent;
import com.mimedex.rylibrary.di.module.ComApplicationModule;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.util.SystemUtil;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Vector;

public class ComApp extends Application {
    private final String TAG = getClass().getName();
    protected ComApplicationModule mComApplicationModule;

    /**
     * This is set in onCreate, so getInstance returns null before that.
     */
    protected static ComApp app;
    private ComApplicationComponent mComApplicationComponent;
    private User user;
    /**
     * A Vector makes add, remove and clear synchronized. pushActivity keeps each activity in it at
     * most once.
     */
    private final Vector<ComBaseActivity> activityStacks = new Vector<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so classes in secondary dex files can
        // be loaded on platforms without native multidex.
        MultiDex.install(base);
    }

    public static ComApp getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        CommonUtil.setAppContext(this);
        // The first call creates the component, and later calls reuse that same component.
        getComAppCoponent().inject(this);

        //腾讯 Bug Report
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //自动适应机型
        if (inMainProcess()) {
            // Layout scaling, the home data cache request and ShareSDK run only in the main
            // process, so other processes of the app skip that work.
            AutoLayoutConifg.getInstance().useDeviceSize();
            //初始化首页数据缓存服务器数据
            CacheHelper.getInstance().requestData();
            ShareSDK.initSDK(app);
        }
        // The web core setup sits outside the main-process check, so it runs in every process.
        initWebView();
    }

    //适用于对内存压力比较敏感的场景
    //应用架构中如果有跨进程场景，需要判断只在主进程去初始化需要的组件以及业务，避免业务不必要的初始化以及消耗：
    public boolean inMainProcess() {
        String packageName = getPackageName();
        String processName = SystemUtil.getProcessName(this);
        // The main process is named after the package by default, so equal names mean this is the
        // main process.
        return packageName.equals(processName);
    }

    public void pushActivity(ComBaseActivity activity) {
        if (!activityStacks.contains(activity)) {
            activityStacks.add(activity);
        }
    }

    public void popActivity(ComBaseActivity activity) {
        // Removing an activity that is not in the list has no effect.
        activityStacks.remove(activity);
    }

    public void exitApp() {
        for (ComBaseActivity activity : activityStacks) {
            activity.finish();
        }
        // The list is emptied after every tracked activity has been asked to finish.
        activityStacks.clear();
    }

    public ComApplicationComponent getComAppCoponent() {
        // This check is not synchronized. The first caller creates the module and the component,
        // and later callers get the stored component.
        if (mComApplicationComponent == null) {
            mComApplicationModule = new ComApplicationModule(ComApp.this);
            mComApplicationComponent = DaggerComApplicationComponent.builder()
                    .comApplicationModule(mComApplicationModule)
                    .build();
        }
        return mComApplicationComponent;

    }

    public void setUser(User user) {
        this.user = user;
        // Setting a null user also clears the saved city, and then the null user is saved as well.
        if (user == null) {
            CacheHelper.getInstance().setCity("");
        }
        CacheHelper.getInstance().saveUserInfo(user);
    }

    public User getCurrentUser() {
        // When no user is held in memory, this returns the last login user from the cache, which
        // can itself be null.
        if (user == null) {
            return CacheHelper.getInstance().getLastLoginUser();
        }
        return user;
    }

    public String getCurrentUserNum() {
        // This returns an empty string when no user is known. getCurrentUser is called twice, so
        // the cache may be read twice.
        return getCurrentUser() == null ? "" : getCurrentUser().userNum;
    }

    public String getShopNum() {
        return getCurrentUser() == null ? "" : getCurrentUser().shopNum;
    }

    public boolean isLogin() {
        // The login state comes from CacheHelper, not from the in-memory user field.
        return CacheHelper.getInstance().isLogin();
    }

    private void initWebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogX.d(TAG, "onViewInitFinished() called with: arg0 = [" + arg0 + "]");
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // The callback only logs whether the X5 core loaded, and onCoreInitFinished does nothing.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


}
