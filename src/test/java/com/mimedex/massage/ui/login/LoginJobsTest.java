/*
 * Robolectric tests of the login flows, each started from the app's launcher intent and driven
 * through the real screens. The public static helpers myTab, next, started, type, tap, text, my,
 * loggedIn and canLogin are also imported by MyJobsTest. A test follows each screen change by
 * reading the next started intent from the current activity's shadow and opening it. It checks the
 * outcome in toasts, App's current user, result intents and the server's answers to post.
 */
package com.mimedex.massage.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.mimedex.massage.App;
import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.R;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.my.MyFragment;
import com.mimedex.massage.ui.my.SetActivity;
import com.mimedex.rylibrary.util.MD5;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, its gate, WeChat login with phone binding, register, forgotten/changed/first password, from the launcher. */
public class LoginJobsTest extends AppTestBase {

    /** Launcher → Splash → Main, showing the My tab. */
    public static MainActivity myTab() throws Exception {
        // ButterKnife's debounce flag is static: a test that ended right after a click leaves it off
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The private static field is reached by reflection and set back to true, so the first
        // click of this test is not swallowed.
        debounce.setAccessible(true);
        debounce.set(null, true);
        // The launcher intent is resolved from the package manager, the same way a home screen
        // starts the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        // The wait covers the splash delay, after which the splash starts MainActivity.
        settle(1600);
        // The intent that the splash started is opened to give the live MainActivity.
        MainActivity main = (MainActivity) open(shadowOf(splash).getNextStartedActivity());
        ((RadioGroup) main.findViewById(R.id.rg_main_tab)).getChildAt(3).performClick();
        // The short wait lets the tab switch finish before views of the My tab are looked up.
        settle(300);
        return main;
    }

    /** The next screen started (permission requests passed over), opened as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        // The cast to T is unchecked: a caller that expects the wrong screen gets a
        // ClassCastException at the assignment.
        return (T) open(started(from));
    }

    public static Intent started(Activity from) {
        // Intents without a component are skipped by recursion until one naming an activity is
        // found.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent() != null ? intent : started(from);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view and waits for the stand-in's answer. */
    public static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // The 1.5 s wait gives the server's answer time to arrive before the caller asserts.
        settle(1500);
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** A view of the My tab (the hidden tabs hold views with the same ids). */
    public static View my(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first MyFragment found is searched, because looking in the activity could return
            // a view of the same id from a hidden tab.
            if (f instanceof MyFragment) return f.getView().findViewById(id);
        }
        // Failing as an assertion makes a missing My tab show up as a test failure.
        throw new AssertionError("no My tab");
    }

    public static boolean canLogin(String phone, String password) throws Exception {
        // The password is sent as its MD5 hash with userType 3, and a login counts as accepted
        // only when the JSON answer holds "result":1.
        return post("app/external/" + phone + "/user/login?userType=3&loginPass=" + MD5.md5(password)).contains("\"result\":1");
    }

    /** Logs a registered user in through the login screen that the My tab's gate opens. */
    public static MainActivity loggedIn(String phone, String password) throws Exception {
        MainActivity main = myTab();
        // While logged out, the edit row acts as a gate and opens the login screen.
        my(main, R.id.tv_edit).performClick();
        LoginActivity login = next(main);
        type(login, R.id.edt_login_account, phone);
        type(login, R.id.edt_login_password, password);
        tap(login, R.id.btn_login);
        return main;
    }

    @Test
    public void gateOpensLoginAndMyShowsTheUser() throws Exception {
        addUser("13900000701", "pw0701");
        MainActivity main = myTab();
        // The VIP card row is gated in the same way, so a logged-out tap opens login.
        my(main, R.id.tv_vip_card).performClick();
        LoginActivity login = next(main);
        type(login, R.id.edt_login_account, "13900000701");
        tap(login, R.id.btn_login);
        // Without a password the login screen asks for one with a toast and sends nothing.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_login_password, "pw0701");
        tap(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertEquals("13900000701", App.getInstance().getCurrentUser().loginName);
        // The My tab shows the nickname that addUser seeded, which is the phone with "n" in front.
        assertEquals("n13900000701", text(my(main, R.id.tv_user_name)));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        addUser("13900000702", "pw0702");
        MainActivity main = myTab();
        my(main, R.id.tv_edit).performClick();
        LoginActivity login = next(main);
        type(login, R.id.edt_login_account, "13900000702");
        type(login, R.id.edt_login_password, "wrong");
        tap(login, R.id.btn_login);
        // The server's error message is shown as is, and the user stays logged out on the login
        // screen.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
        assertTrue(!App.getInstance().isLogin());
    }

    /** Phone and SMS code on the VerifyPhone screen, then "next". */
    static void verify(VerifyPhoneActivity verify, String phone) throws Exception {
        type(verify, R.id.edt_login_phone, phone);
        tap(verify, R.id.btn_code);
        // The code is read straight from the activity's mVerifyCode field, which the btn_code tap
        // filled in, so no SMS is needed.
        type(verify, R.id.edt_verification_code, verify.mVerifyCode);
        tap(verify, R.id.btn_next);
    }

    @Test
    public void changingThePhoneHandsTheVerifiedNumberBack() throws Exception {
        // With verify_type "2", the verify screen finishes with the phone as its result, instead
        // of opening another screen.
        VerifyPhoneActivity verify = (VerifyPhoneActivity) open(new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneActivity.class)
                .putExtra("verify_type", "2"));
        verify(verify, "13800000001");
        assertTrue(verify.isFinishing());
        assertEquals("13800000001", shadowOf(verify).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void wechatLoginBindsAPhone() throws Exception {
        MainActivity main = myTab();
        my(main, R.id.tv_edit).performClick();
        LoginActivity login = next(main);
        tap(login, R.id.iv_login_way_wx);
        // peek leaves the intent queued, so next can still open it, and it is kept for
        // receiveResult below.
        Intent toVerify = shadowOf(login).peekNextStartedActivity();
        VerifyPhoneActivity verify = next(login);
        verify(verify, "13900000801");
        assertTrue(verify.isFinishing());
        // The verify screen's result is handed to the login screen by hand, which then finishes
        // the WeChat login with the bound phone.
        shadowOf(login).receiveResult(toVerify, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        settle(1500);
        assertTrue(login.isFinishing());
        assertEquals("13900000801", App.getInstance().getCurrentUser().loginName);
    }

    @Test
    public void registerThenLogin() throws Exception {
        MainActivity main = myTab();
        my(main, R.id.tv_edit).performClick();
        LoginActivity login = next(main);
        tap(login, R.id.tv_quick_register);
        VerifyPhoneActivity verify = next(login);
        verify(verify, "13900000901");
        // After verifying, the register flow opens the screen for nickname and password.
        RegisterNextActivity register = next(verify);
        type(register, R.id.edt_nick_name, "Nine");
        type(register, R.id.edt_password, "pw0901");
        type(register, R.id.edt_confirm_password, "pw0901");
        tap(register, R.id.btn_register);
        assertTrue(register.isFinishing());
        // Only a login through the server shows that the registration stored the password.
        assertTrue(canLogin("13900000901", "pw0901"));
    }

    @Test
    public void forgottenLoginPassword() throws Exception {
        addUser("13900001001", "old1001");
        MainActivity main = myTab();
        my(main, R.id.tv_edit).performClick();
        LoginActivity login = next(main);
        tap(login, R.id.tv_forgot_password);
        VerifyPhoneActivity verify = next(login);
        verify(verify, "13900001001");
        // The forgotten-password flow goes on from verification to the screen for a new password.
        ForgetPasswordActivity forget = next(verify);
        type(forget, R.id.edit_password, "new1001");
        type(forget, R.id.edt_confirm_password, "new1001");
        tap(forget, R.id.btn_confirm_change);
        assertTrue(forget.isFinishing());
        // The new password must now be accepted by the server.
        assertTrue(canLogin("13900001001", "new1001"));
    }

    @Test
    public void changePayPassword() throws Exception {
        String userNum = addUser("13900001101", "pw1101");
        // The pay password is stored through the server before the UI is used, so Settings opens
        // the change screen and not the first-time screen.
        post("app/" + userNum + "/user/add/payPassword?payPassword=" + MD5.md5("111111"));
        UpdatePasswordActivity update = changePassword(loggedIn("13900001101", "pw1101"), R.id.tv_edit_paypass, "111111", "222222");
        assertTrue(update.isFinishing());
        // The user's info must now hold the MD5 of the new pay password.
        assertTrue(post("app/" + userNum + "/user/info").contains(MD5.md5("222222")));
    }

    @Test
    public void changedLoginPasswordLogsOut() throws Exception {
        addUser("13900001102", "old1102");
        UpdatePasswordActivity update = changePassword(loggedIn("13900001102", "old1102"), R.id.tv_edit_loginpass, "old1102", "new1102");
        assertTrue(canLogin("13900001102", "new1102"));
        // Changing the login password logs the user out and starts the login screen.
        assertTrue(!App.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), started(update).getComponent().getClassName());
    }

    /** Settings, the given password row, then the old and the new password confirmed. */
    private static UpdatePasswordActivity changePassword(MainActivity main, int row, String oldPassword, String newPassword) throws Exception {
        // Settings opens from the My tab's setting row. row picks which password is changed.
        my(main, R.id.tv_system_setting).performClick();
        SetActivity set = next(main);
        set.findViewById(row).performClick();
        UpdatePasswordActivity update = next(set);
        type(update, R.id.edit_raw_password, oldPassword);
        type(update, R.id.edit_password, newPassword);
        type(update, R.id.edt_confirm_password, newPassword);
        // The wait after confirming lets the server's answer arrive before the caller checks the
        // screen.
        tap(update, R.id.btn_confirm_change);
        return update;
    }

    @Test
    public void firstPayPassword() throws Exception {
        String userNum = addUser("13900001201", "pw1201");
        MainActivity main = loggedIn("13900001201", "pw1201");
        my(main, R.id.tv_system_setting).performClick();
        SetActivity set = next(main);
        set.findViewById(R.id.tv_edit_paypass).performClick();
        // A user without a pay password gets SetPasswordActivity, which asks for no old password,
        // instead of UpdatePasswordActivity.
        SetPasswordActivity first = next(set);
        type(first, R.id.edit_password, "123123");
        type(first, R.id.edt_confirm_password, "123123");
        tap(first, R.id.btn_confirm_change);
        assertTrue(first.isFinishing());
        // The MD5 of the first pay password is found in the stored user info.
        assertTrue(post("app/" + userNum + "/user/info").contains(MD5.md5("123123")));
    }
}
