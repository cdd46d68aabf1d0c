package com.mimedex.massage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStub;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.model.params.LoginParams;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.MD5;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the backend stand-in once per JVM and points the host setting
 * (system property {@code host_url}) at it before the App is created; helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() {
        if (System.getProperty("host_url") == null) {
            System.setProperty("host_url", "http://127.0.0.1:" + BackendStub.start(0) + "/daowei/");
        }
    }

    /** The stand-in's base URL, e.g. http://127.0.0.1:PORT/daowei/. */
    public static String hostUrl() {
        startBackend();
        return System.getProperty("host_url");
    }

    /** Creates, starts and shows the activity an intent names, as Android would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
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

    /** Lets the main looper run for a while, so answers from the stand-in arrive and views lay out. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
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

    /** Fails unless the view is shown whole inside its window, where a user can see and tap it. */
    public static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        if (!view.isShown() || view.getHeight() == 0 || at[0] < 0 || at[1] < 0
                || at[0] + view.getWidth() > window.getWidth() || at[1] + view.getHeight() > window.getHeight())
            fail(view + " lies outside the window");
    }

    /** Asks the stand-in directly (set-up and checks); returns its JSON answer. */
    public static String post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(hostUrl() + path).openConnection();
        c.setRequestMethod("POST");
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Registers a user at the stand-in; returns its userNum. */
    public static String addUser(String phone, String password) throws Exception {
        String answer = post("app/external/" + phone + "/user/add?userType=3&nickName=n" + phone + "&loginPass=" + MD5.md5(password));
        return answer.replaceAll("(?s).*\"userNum\":\"([^\"]+)\".*", "$1");
    }

    /** Registers a user (password 123456) at the stand-in; returns the user its login answers. */
    public static User register(String phone) throws Exception {
        addUser(phone, "123456");
        return user(phone);
    }

    private static User user(String phone) {
        LoginParams p = new LoginParams();
        p.setLoginPass(MD5.md5("123456"));
        return ComApp.getInstance().getComAppCoponent().getApiService().login(phone, p).toBlocking().first().obj;
    }

    /** Logs the app in as a user the stand-in holds (password 123456), as LoginPresenter does. */
    public static User login(String phone) {
        User user = user(phone);
        ComApp.getInstance().setUser(user);
        CacheHelper.getInstance().setLoginStatus(true);
        return user;
    }

    /** Registers a user (password 123456) at the stand-in and logs the app in with it. */
    public static User loginNew(String phone) throws Exception {
        addUser(phone, "123456");
        return login(phone);
    }

    /** Types a pay password into the pay-password popup that is showing; six digits confirm it. */
    public static void payPassword(String password) {
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.getChildAt(1)).setText(password);
    }
}
