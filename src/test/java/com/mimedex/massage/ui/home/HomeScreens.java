package com.mimedex.massage.ui.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;


import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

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
        return open(MainActivity.class);
    }

    /** The activity the last tap started, created and shown. */
    public static <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps view and lets the main looper run what the tap posted (ButterKnife takes no tap before). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** A shown TextView whose text is exactly text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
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
