package com.mimedex.massage.base;

import com.mimedex.massage.App;
import com.mimedex.massage.di.component.DaggerFragmentComponent;
import com.mimedex.massage.di.component.FragmentComponent;
import com.mimedex.massage.di.module.FragmentModule;
import com.mimedex.rylibrary.base.ComBaseFragment;

/**
 * Base of the app's tab pages: the app's fragment graph and the login gate.
 */
public abstract class BaseFragment extends ComBaseFragment {
    private FragmentComponent mFragmentComponent;

    public FragmentComponent getFragmentComponent() {
        if (mFragmentComponent == null) {
            mFragmentComponent = DaggerFragmentComponent.builder()
                    .fragmentModule(new FragmentModule(this))
                    .applicationComponent(App.getInstance().getApplicationComponent())
                    .build();
        }
        return mFragmentComponent;
    }

    /**
     * The login gate: true when a user is logged in, otherwise opens the login page.
     */
    @Override
    public boolean isLogin() {
        return BaseActivity.checkLogin(mContext);
    }

    /** The member level must not open the login page: logged out it is "". */
    @Override
    public String getMemberLevel() {
        return App.getInstance().isLogin() ? super.getMemberLevel() : "";
    }
}
