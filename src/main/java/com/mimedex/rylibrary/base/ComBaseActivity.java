/*
 * Common base for the library's activities. onCreate records the activity in ComApp's list and
 * injects app and loadingDialogHelper through a per-activity component that is built once and then
 * reused. onDestroy dismisses any loading dialog and removes the activity from that list. The
 * other methods are thin helpers over Toast, loadingDialogHelper, ComApp's login state and
 * EventBus.
 */
package com.mimedex.rylibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Toast;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.di.component.ComActivityComponent;
import com.mimedex.rylibrary.di.component.DaggerComActivityComponent;
import com.mimedex.rylibrary.di.module.ComActivityModule;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.util.LoadingDialogHelper;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.zhy.autolayout.AutoLayoutActivity;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Base of every screen: injects the app and the loading dialog, keeps the screen in the app's
 * list (so exitApp closes it), and offers toasts, the loading dialog, the login state and EventBus.
 */
public class ComBaseActivity extends AutoLayoutActivity implements Topbar.onTopbarClickListener {
    /**
     * The simple name of the runtime subclass, so each screen gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    @Inject
    protected ComApp app;
    @Inject
    protected LoadingDialogHelper loadingDialogHelper;
    protected Context mContext;
    private ComActivityComponent mComActivityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ComApp.getInstance().pushActivity(this);
        // Injection happens here, so subclasses must call super.onCreate before they use app or
        // loadingDialogHelper; onDestroy also relies on loadingDialogHelper being set.
        getComActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity leaves the list, so no loading dialog outlives the screen.
        loadingDialogHelper.dismiss(this);
        ComApp.getInstance().popActivity(this);
        super.onDestroy();
    }

    public ComActivityComponent getComActivityComponent() {
        // Built on first use and then reused, so every injection from this activity shares one
        // component.
        if (mComActivityComponent == null) {
            mComActivityComponent = DaggerComActivityComponent.builder()
                    .comApplicationComponent(ComApp.getInstance().getComAppCoponent())
                    .comActivityModule(new ComActivityModule(this))
                    .build();
        }
        return mComActivityComponent;
    }

    public Context getContext() {
        return this;
    }

    /** The back button closes the screen. */
    @Override
    public void onTopbarViewClick(View v) {
        // Only the left image button reacts; any other topbar view is ignored unless a subclass
        // overrides this method.
        if (v.getId() == R.id.img_btn_left) finish();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void showLoadingView(String msg) {
        loadingDialogHelper.show(this, msg);
    }

    public void disMissLoadingView() {
        loadingDialogHelper.dismiss(this);
    }

    /**
     * showLoading and dissMissLoading only forward to the matching ...View methods.
     */
    public void showLoading(String msg) {
        showLoadingView(msg);
    }

    public void dissMissLoading() {
        disMissLoadingView();
    }

    public boolean isLogin() {
        return ComApp.getInstance().isLogin();
    }

    public boolean hasLogin() {
        return isLogin();
    }

    /** The user's member level as text, "" when logged out. */
    public String getMemberLevel() {
        // Being logged out, or logged in with no current user, gives ""; a memberLevel of 2 gives
        // "2".
        User user = isLogin() ? ComApp.getInstance().getCurrentUser() : null;
        return user == null ? "" : String.valueOf(user.memberLevel);
    }

    public void showActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void registerBus() {
        // Checks first because greenrobot EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    protected void unRegisterBus() {
        EventBus.getDefault().unregister(this);
    }
}
