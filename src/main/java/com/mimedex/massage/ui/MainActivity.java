/*
 * Hosts the four bottom tabs and takes one location fix. onCreate injects the presenter and
 * location helper, attaches the view, sets the RadioGroup listener and checks the tab given by
 * MAIN_INDEX. Checking a radio button calls onCheckedChanged, which adds or shows that tab's
 * fragment and hides the others. Location starts at once if fine-location permission is held, and
 * otherwise after the permission dialog returns. The first location callback stops the helper, and
 * on success it caches the fix, posts the event and, for a logged-in user, sends province, city
 * and district through MainPresenter.
 */
package com.mimedex.massage.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.massage.ui.home.HomeFragment;
import com.mimedex.massage.ui.my.MyFragment;
import com.mimedex.massage.ui.order.OrderPagerFragment;
import com.mimedex.massage.ui.people.PeopleListFragment;
import com.mimedex.rylibrary.presenter.MainPresenter;
import com.mimedex.rylibrary.util.C;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.LocationHelper;
import com.mimedex.rylibrary.view.TipCommonMvpView;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * The main page: tabs 0 home, 1 technicians, 2 orders, 3 my. Starts the location once and hands
 * it to the cache, the pages (event "LOCATION_SUCCESS") and, when logged in, the server.
 */
public class MainActivity extends BaseActivity implements TipCommonMvpView, AMapLocationListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Prefix for fragment tags: tab i is tagged TAB + i, for example "main_tab_2".
     * onCheckedChanged finds a fragment it added earlier by this tag, including one the
     * FragmentManager restored.
     */
    private static final String TAB = "main_tab_";
    /**
     * onCreate checks only entry 0, fine location, but requests both together with request code 1.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Package-visible so MainActivity_MembersInjector can assign it directly; it stays null until
     * inject runs in onCreate.
     */
    @Inject
    LocationHelper mLocationHelper;
    @Inject
    MainPresenter mMainPresenter;

    private RadioGroup mTabGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before attachView on the next line, because mMainPresenter is null until
        // injection.
        getActivityComponent().inject(this);
        mMainPresenter.attachView(this);
        mTabGroup = findViewById(R.id.rg_main_tab);
        mTabGroup.setOnCheckedChangeListener(this);
        // The listener is set on the line above so this check already builds the first fragment.
        // The index is a child position in rg_main_tab, and a missing extra gives 0, the home tab.
        selectTab(getIntent().getIntExtra(C.IntentKey.MAIN_INDEX, 0));
        if (app.isLogin()) {
            // Sends the JPush registration id for the current user; a logged-out start skips it.
            mMainPresenter.updateRegistrationId(app.getCurrentUserNum(), JPushInterface.getRegistrationID(this));
        }
        if (ActivityCompat.checkSelfPermission(this, LOCATION[0]) == PackageManager.PERMISSION_GRANTED) {
            mLocationHelper.setLocationListener(this).start();
        } else {
            // The result arrives in onRequestPermissionsResult, which does not look at the request
            // code.
            ActivityCompat.requestPermissions(this, LOCATION, 1);
        }
    }

    /** Locates once the user has answered; refused, the location client reports an error. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts whether or not the permission was granted; onLocationChanged handles the failed
        // case by returning early.
        mLocationHelper.setLocationListener(this).start();
    }

    /**
     * Main is started again by class name (e.g. after a payment, MAIN_INDEX 2): show that tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest launch, so later reads see the new extras.
        setIntent(intent);
        // Without the extra, the current tab is kept rather than reset to 0.
        if (intent.hasExtra(C.IntentKey.MAIN_INDEX)) {
            selectTab(intent.getIntExtra(C.IntentKey.MAIN_INDEX, 0));
        }
    }

    /**
     * Checking a button that is already checked does not fire onCheckedChanged, so reselecting the
     * current tab changes nothing.
     */
    private void selectTab(int index) {
        ((RadioButton) mTabGroup.getChildAt(index)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Turns the checked view id back into a child position; that position doubles as the tag
        // suffix and the newTab index.
        int index = group.indexOfChild(group.findViewById(checkedId));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Walks every tab so only one stays visible. For example, start on 0 (adds main_tab_0),
        // pick 2 (hides 0, adds main_tab_2), back to 0 (shows 0, hides 2). Each tab's fragment is
        // built once and kept alive.
        for (int i = 0; i < group.getChildCount(); i++) {
            Fragment fragment = fm.findFragmentByTag(TAB + i);
            if (i != index) {
                if (fragment != null) {
                    ft.hide(fragment);
                }
            } else if (fragment == null) {
                ft.add(R.id.fl_main_content, newTab(i), TAB + i);
            } else {
                ft.show(fragment);
            }
        }
        // Allows the commit after state has been saved, for example when onNewIntent arrives while
        // stopped, without an IllegalStateException; the tab change may then be lost if the
        // activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * Maps 0, 1 and 2 to their fragments; every other index, including 3, gives MyFragment.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return PeopleListFragment.newInstance();
            case 2:
                return OrderPagerFragment.newInstance();
            default:
                return MyFragment.newInstance();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Stops first, even on error, so only one callback is handled per start.
        mLocationHelper.stop();
        // A nonzero error code leaves the cache unchanged, posts nothing and does not retry.
        if (location.getErrorCode() != 0) {
            return;
        }
        CacheHelper.getInstance().setLocation(location);
        // Listeners get a bare string; they read the fix from CacheHelper, which is why the cache
        // is written on the line before.
        EventBus.getDefault().post("LOCATION_SUCCESS");
        if (app.isLogin()) {
            mMainPresenter.setUserAreaid(app.getCurrentUserNum(), location.getProvince(),
                    location.getCity(), location.getDistrict());
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before super so the presenter no longer calls back into a destroyed activity;
        // stop also covers a fix that never arrived.
        mMainPresenter.detachView();
        mLocationHelper.stop();
        super.onDestroy();
    }
}
