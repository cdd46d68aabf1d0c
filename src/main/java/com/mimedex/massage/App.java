package com.mimedex.massage;

import cn.jpush.android.api.JPushInterface;

import com.mimedex.massage.di.component.ApplicationComponent;
import com.mimedex.massage.di.component.DaggerApplicationComponent;
import com.mimedex.massage.di.module.ApplicationModule;
import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.di.module.ComApplicationModule;

/**
 * The massage application. Its ApplicationComponent is also the library's application graph, so
 * there is one ApiService, one loading helper and one database in the process.
 */
public class App extends ComApp {
    private ApplicationComponent mApplicationComponent;

    public static App getInstance() {
        return (App) app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationComponent().inject(this);
        if (inMainProcess()) {
            JPushInterface.init(this);
        }
    }

    /**
     * Built on first use: ComApp.onCreate asks for it before this class's onCreate body runs.
     */
    public ApplicationComponent getApplicationComponent() {
        if (mApplicationComponent == null) {
            mComApplicationModule = new ComApplicationModule(this);
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .comApplicationModule(mComApplicationModule)
                    .build();
        }
        return mApplicationComponent;
    }

    @Override
    public ApplicationComponent getComAppCoponent() {
        return getApplicationComponent();
    }
}
