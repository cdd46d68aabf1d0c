package com.mimedex.rylibrary.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming within a second of the last one it passed on.
 */
public abstract class NoDoubleClicksListener implements View.OnClickListener {
    public static final long MIN_CLICK_DELAY = 1000;
    private long lastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            noDoubleClick(v);
        }
    }

    public abstract void noDoubleClick(View v);
}
