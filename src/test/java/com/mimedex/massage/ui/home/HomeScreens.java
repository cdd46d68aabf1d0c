package com.mimedex.massage.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.SplashActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Drives the app as a user does in the home-area tests: start, wait for the stand-in's answers,
 * find and tap what the screen shows.
 */
public final class HomeScreens {
    private HomeScreens() {
    }

    /** The launcher, then the page it opens. */
    public static MainActivity startMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return AppTestBase.open(MainActivity.class);
    }

    /** Taps view and lets the main looper run what the tap posted (ButterKnife takes no tap before). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that holds view. */
    public static void tapRow(View view) {
        View row = view;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView || row.getParent() instanceof AdapterView))
            row = (View) row.getParent();
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            tap(row);
        }
    }
}
