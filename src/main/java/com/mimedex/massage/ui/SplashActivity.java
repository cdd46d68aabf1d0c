/*
 * Launch screen that waits DELAY (1500 ms) on a main-thread Handler, then opens MainActivity and
 * finishes itself.
 */
package com.mimedex.massage.ui;

import android.os.Bundle;
import android.os.Handler;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.LoginPresenter;

import javax.inject.Inject;

/**
 * The launcher: shows the start page for a moment, then opens MainActivity.
 */
public class SplashActivity extends BaseActivity {
    private static final long DELAY = 1500;

    @Inject
    LoginPresenter presenter;

    private final Handler mHandler = new Handler();
    /**
     * finish after starting MainActivity so Back does not return to the splash.
     */
    private final Runnable mGoMain = new Runnable() {
        @Override
        public void run() {
            showActivity(MainActivity.class);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getActivityComponent().inject(this);
        mHandler.postDelayed(mGoMain, DELAY);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending jump so leaving during the delay does not open MainActivity from a
        // destroyed activity.
        mHandler.removeCallbacks(mGoMain);
        super.onDestroy();
    }
}
