/*
 * Common base for the library's fragments, with the same helpers as ComBaseActivity. onAttach
 * stores the context, and onCreate injects app and loadingDialogHelper through a fresh fragment
 * component. The helpers use mContext or getActivity, so they work only while the fragment is
 * attached.
 */
package com.mimedex.rylibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.di.component.DaggerComFragmentComponent;
import com.mimedex.rylibrary.di.module.ComFragmentModule;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.util.LoadingDialogHelper;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Base of the tab pages: the same helpers as ComBaseActivity, with the page's activity as
 * mContext.
 */
public class ComBaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    @Inject
    protected ComApp app;
    @Inject
    protected LoadingDialogHelper loadingDialogHelper;
    protected Context mContext;
    /**
     * Subclasses set this in onCreateView; the base class never assigns it.
     */
    protected View mContentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity's component, this one is built on each onCreate and is not kept.
        DaggerComFragmentComponent.builder()
                .comApplicationComponent(ComApp.getInstance().getComAppCoponent())
                .comFragmentModule(new ComFragmentModule(this))
                .build()
                .inject(this);
    }

    public void showToast(String msg) {
        // mContext is null before the first onAttach, so a toast needs an attached fragment.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingView(String msg) {
        // The dialog is tied to the host activity, not to mContext.
        loadingDialogHelper.show(getActivity(), msg);
    }

    public void disMissLoadingView() {
        loadingDialogHelper.dismiss(getActivity());
    }

    public boolean isLogin() {
        return ComApp.getInstance().isLogin();
    }

    /** The user's member level as text, "" when logged out. */
    public String getMemberLevel() {
        User user = isLogin() ? ComApp.getInstance().getCurrentUser() : null;
        // Same rule as in ComBaseActivity: "" when logged out or when there is no current user.
        return user == null ? "" : String.valueOf(user.memberLevel);
    }

    public void showActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void registerBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    protected void unRegisterBus() {
        EventBus.getDefault().unregister(this);
    }
}
