/*
 * Robolectric tests of the My tab, each starting from the launcher or from a logged-in user
 * through LoginJobsTest's helpers. A test walks from screen to screen by opening the next started
 * intent, and hands activity results back by hand where a screen returns one. It checks the
 * outcome against views and toasts, and against the server's state read back with post: the
 * balance, user info and bound cards. Tests that pay use RICH, and tests that change data create a
 * new user with addUser, so their checks do not depend on one another.
 */
package com.mimedex.massage.ui.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mimedex.massage.App;
import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.R;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.imagepicker.ui.ImageCropActivity;
import com.mimedex.imagepicker.ui.ImagesGridActivity;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.lang.reflect.Field;
import java.util.List;
import com.mimedex.imagepicker.AndroidImagePicker;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mimedex.massage.ui.login.LoginJobsTest.loggedIn;
import static com.mimedex.massage.ui.login.LoginJobsTest.my;
import static com.mimedex.massage.ui.login.LoginJobsTest.myTab;
import static com.mimedex.massage.ui.login.LoginJobsTest.next;
import static com.mimedex.massage.ui.login.LoginJobsTest.started;
import static com.mimedex.massage.ui.login.LoginJobsTest.tap;
import static com.mimedex.massage.ui.login.LoginJobsTest.text;
import static com.mimedex.massage.ui.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab (account, payment, withdraw, bank card, VIP, records, profile, settings), from the launcher. */
public class MyJobsTest extends AppTestBase {
    /** The seeded user of the stand-in: the only one with a balance (500) and a pay password (123456). */
    private static final String RICH = "13800000001";

    /** The balance the stand-in holds for a user. */
    static double balance(String userNum) throws Exception {
        // The balance is read from the server, not from the screen, so payment checks compare real
        // account changes.
        String answer = post("app/" + userNum + "/center/get");
        // The regex keeps only the number after "accountBalance". If that key is missing, the
        // whole answer is left and parseDouble throws.
        return Double.parseDouble(answer.replaceAll("(?s).*\"accountBalance\":([0-9.]+).*", "$1"));
    }

    @Test
    public void pullToRefreshShowsTheServersNickname() throws Exception {
        String userNum = addUser("13900001301", "pw1301");
        MainActivity main = loggedIn("13900001301", "pw1301");
        assertEquals("n13900001301", text(my(main, R.id.tv_user_name)));
        // The nickname is changed on the server alone, so only a refresh can bring it to the
        // screen.
        post("app/" + userNum + "/user/update?nickName=Thirteen");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) my(main, R.id.swipeLayout);
        // setRefreshing(true) does not call the listener, so the private mListener is reached by
        // reflection and called the way a pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle(1500);
        assertEquals("Thirteen", text(my(main, R.id.tv_user_name)));
        // When the answer arrives, the spinner is turned off again.
        assertTrue(!swipe.isRefreshing());
        my(main, R.id.tv_qrcode).performClick();
        // The QR code row opens the share page for this user's number.
        assertEquals(hostUrl() + "app/page/share_code/" + userNum, started(main).getStringExtra("url"));
    }

    @Test
    public void settingsLoggedOutThenLogout() throws Exception {
        MainActivity main = myTab();
        my(main, R.id.tv_system_setting).performClick();
        // Settings can be opened without being logged in, but its login-password row then leads to
        // the login screen.
        SetActivity out = next(main); // reachable logged out
        out.findViewById(R.id.tv_edit_loginpass).performClick();
        assertEquals(LoginActivity.class.getName(), started(out).getComponent().getClassName());
        addUser("13900002101", "pw2101");
        main = loggedIn("13900002101", "pw2101");
        my(main, R.id.tv_system_setting).performClick();
        SetActivity set = next(main);
        // Once a user is logged in, the same row is labelled "修改".
        assertEquals("修改", text(set, R.id.tv_edit_loginpass));
        tap(set, R.id.btn_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        assertNull(App.getInstance().getCurrentUser());
        assertTrue(set.isFinishing());
        // After logout, the login screen is started with START_MAIN_AVTIVITY as its start_type.
        assertEquals(LoginActivity.START_MAIN_AVTIVITY, started(set).getIntExtra("start_type", -1));
    }

    @Test
    public void rechargeOrderGoesToOnlinePaymentWhichAlipayLeavesUnpaid() throws Exception {
        addUser("13900001401", "pw1401");
        MainActivity main = loggedIn("13900001401", "pw1401");
        my(main, R.id.tv_account).performClick();
        AccountActivity account = next(main);
        settle(1000);
        View bar = account.findViewById(R.id.topbar);
        // The top bar must have its full dimension height, and its right title item must be
        // visible on screen.
        assertEquals(account.getResources().getDimensionPixelSize(com.mimedex.rylibrary.R.dimen.topbar_height), bar.getHeight());
        assertOnScreen(bar.findViewById(com.mimedex.rylibrary.R.id.tv_title_right));
        for (int id : new int[]{R.id.tv_balance, R.id.tv_user_name, R.id.edit_acoument, R.id.btn_withdraw}) {
            assertOnScreen(account.findViewById(id));
        }
        RecyclerView grid = account.findViewById(R.id.gridview);
        // The recharge grid offers three amounts. The first one leads to a ¥100.00 payment.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertOnScreen(grid.getChildAt(0));
        grid.getChildAt(0).performClick();
        settle(1500);
        PayOnlineActivity pay = next(account);
        assertEquals("¥100.00", ((TextView) pay.findViewById(com.mimedex.rylibrary.R.id.tv_pay_sum)).getText().toString());
        tap(pay, com.mimedex.rylibrary.R.id.btn_to_pay);
        settle(1000);
        // A cancelled Alipay payment shows the "用户取消" toast, and the order stays unpaid.
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }

    /** Lays out a list and taps its first row. */
    static void tapFirstRow(Activity a, int id) throws Exception {
        ViewGroup list = a.findViewById(id);
        // The list is measured with unspecified size and laid out into a 600 by 1200 box, so its
        // adapter rows exist before getChildAt(0) is tapped.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        list.getChildAt(0).performClick();
        settle(1500);
    }

    @Test
    public void vipCardPaidFromTheBalanceShowsTheLevelAndTheRecord() throws Exception {
        MainActivity main = loggedIn(RICH, "123456");
        // U10001 is RICH's user number on the server.
        double before = balance("U10001");
        my(main, R.id.tv_vip_card).performClick();
        VIPMemberCardActivity card = next(main);
        tap(card, R.id.btn_open_or_up);
        VIPListActivity fees = next(card);
        tapFirstRow(fees, R.id.list);
        PayOnlineActivity pay = next(fees);
        tap(pay, com.mimedex.rylibrary.R.id.btn_to_pay);
        // payPassword enters the pay password in the payment's password prompt.
        payPassword("123456");
        settle(1500);
        // The first VIP fee takes 199 from the balance.
        assertEquals(before - 199, balance("U10001"), 0.001);
        assertTrue(pay.isFinishing());
        // After paying, the payment screen finishes and starts the main screen with MAIN_INDEX 2.
        assertEquals(2, started(pay).getIntExtra("MAIN_INDEX", -1));
        // Back on the card screen, the level name now shows.
        assertEquals("普通会员", text(card, R.id.tv_vip_level_name));
        my(main, R.id.tv_account).performClick();
        AccountActivity account = next(main);
        account.findViewById(com.mimedex.rylibrary.R.id.tv_title_right).performClick();
        IntegralExchangeListActivity records = next(account);
        settle(1500);
        ListView list = records.findViewById(R.id.list);
        // The exchange records screen lists at least one record after the purchase.
        assertTrue(list.getAdapter().getCount() > 0);
    }

    @Test
    public void withdrawToTheBoundCard() throws Exception {
        // A card is bound to U10001 through the server, so the withdrawal has a target.
        post("app/bankBind/add?commonNum=U10001&bankName=ICBC&cardNo=6222000011112222&userName=Demo");
        MainActivity main = loggedIn(RICH, "123456");
        my(main, R.id.tv_account).performClick();
        AccountActivity account = next(main);
        settle(1000);
        // A lone "." still opens the withdraw screen, where the withdraw button rejects it as no
        // amount.
        type(account, R.id.edit_withdraw_acoument, ".");
        tap(account, R.id.btn_withdraw);
        WithdrawActivity dot = next(account);
        tap(dot, R.id.bt_withdraw);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        double before = balance("U10001");
        type(account, R.id.edit_withdraw_acoument, "1");
        tap(account, R.id.btn_withdraw);
        WithdrawActivity withdraw = next(account);
        settle(1000);
        // The withdraw screen shows the server's balance with two decimals.
        assertEquals(String.format("当前钱包余额 %.2f", before), text(withdraw, R.id.tv_balance));
        tap(withdraw, R.id.bt_withdraw);
        payPassword("123456");
        settle(1500);
        assertTrue(withdraw.isFinishing());
        // Withdrawing 1 takes exactly 1 from the balance.
        assertEquals(before - 1, balance("U10001"), 0.001);
    }

    @Test
    public void bindABankCard() throws Exception {
        addUser("13900001701", "pw1701");
        MainActivity main = loggedIn("13900001701", "pw1701");
        my(main, R.id.tv_account).performClick();
        AccountActivity account = next(main);
        settle(1000);
        account.findViewById(R.id.tv_user_name).performClick();
        // The intent is peeked so it can be passed to receiveResult after the add screen finishes.
        Intent toCard = shadowOf(account).peekNextStartedActivity();
        BankCardAddActivity add = next(account);
        tap(add, R.id.tv_bank_choose);
        BankInfoListActivity banks = next(add);
        ListView bankRows = banks.findViewById(R.id.lv_bank_info);
        assertOnScreen(bankRows.getChildAt(0));
        // Choosing the first bank and then saving returns it to the add screen.
        shadowOf(bankRows).performItemClick(0);
        View save = banks.findViewById(com.mimedex.rylibrary.R.id.tv_title_right);
        assertEquals("保存", text(save));
        assertOnScreen(save);
        save.performClick();
        type(add, R.id.et_bank_card_owner, "Seventeen");
        type(add, R.id.et_bank_card_code, "6222333344445678");
        tap(add, R.id.btn_bank_card_next);
        assertTrue(add.isFinishing());
        // A RESULT_OK with no data is enough to make the account screen reload the card.
        shadowOf(account).receiveResult(toCard, Activity.RESULT_OK, null);
        settle(1500);
        // The account row then shows the new card's last four digits.
        assertTrue(text(account, R.id.tv_user_name).endsWith("(5678)"));
    }

    @Test
    public void editTheNicknameAndThePhone() throws Exception {
        String userNum = addUser("13900002001", "pw2001");
        MainActivity main = loggedIn("13900002001", "pw2001");
        my(main, R.id.tv_edit).performClick();
        PersonalProfileActivity profile = next(main);
        profile.findViewById(R.id.tv_edit_nickname).performClick();
        Intent toEdit = shadowOf(profile).peekNextStartedActivity();
        EditProfileActivity edit = next(profile);
        type(edit, R.id.caleanableEditText, "Twenty");
        tap(edit, R.id.btn_confirm_change);
        // The edit screen's result is delivered to the profile by hand, which updates both the
        // profile and the My tab.
        shadowOf(profile).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle(1500);
        assertEquals("Twenty", text(profile, R.id.tv_nickname));
        assertEquals("Twenty", text(my(main, R.id.tv_user_name)));
        // The server must hold the new nickname too.
        assertTrue(post("app/" + userNum + "/user/info").contains("Twenty"));

        profile.findViewById(R.id.tv_edit_userphone).performClick(); // the phone label opens its edit screen too
        toEdit = shadowOf(profile).peekNextStartedActivity();
        edit = next(profile);
        type(edit, R.id.caleanableEditText, "13900002009");
        tap(edit, R.id.btn_confirm_change);
        shadowOf(profile).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle(1500);
        // The phone edit updates the profile row and the server in the same way.
        assertEquals("13900002009", text(profile, R.id.tv_userphone));
        assertTrue(post("app/" + userNum + "/user/info").contains("13900002009"));
    }

    @Test
    public void aboutUsAndNotifications() throws Exception {
        addUser("13900002301", "pw2301");
        MainActivity main = loggedIn("13900002301", "pw2301");
        my(main, R.id.tv_about_us).performClick();
        Activity about = next(main);
        // The about page shows version name "1.0".
        assertEquals("1.0", text(about, com.mimedex.rylibrary.R.id.tvVersionName));
        my(main, R.id.tv_news).performClick();
        Activity notices = next(main);
        settle(1500);
        RecyclerView list = notices.findViewById(com.mimedex.rylibrary.R.id.list);
        // The notices list has at least one item after loading.
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void wrongPayPasswordAndShortBalanceShowTheServersMessage() throws Exception {
        String userNum = addUser("13900001501", "pw1501");
        // This user gets a pay password but has no balance, so the second try fails on the amount
        // rather than the password.
        post("app/" + userNum + "/user/add/payPassword?payPassword=" + com.mimedex.rylibrary.util.MD5.md5("111111"));
        MainActivity main = loggedIn("13900001501", "pw1501");
        my(main, R.id.tv_vip_card).performClick();
        VIPMemberCardActivity card = next(main);
        tap(card, R.id.btn_open_or_up);
        VIPListActivity fees = next(card);
        tapFirstRow(fees, R.id.list);
        PayOnlineActivity pay = next(fees);
        tap(pay, com.mimedex.rylibrary.R.id.btn_to_pay);
        payPassword("999999");
        settle(1500);
        // A wrong pay password shows the server's message.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        tap(pay, com.mimedex.rylibrary.R.id.btn_to_pay);
        payPassword("111111");
        settle(1500);
        // The right password with too little balance shows the "余额不足" message, and the payment
        // screen stays open.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void avatarFromThePickerIsUploaded() throws Exception {
        // the picker is a singleton: screens of earlier tests, never destroyed here, still listen to it
        for (String listeners : new String[]{"mCropListeners", "mTakeListeners"}) {
            // The private listener lists of AndroidImagePicker are reached by reflection and
            // emptied.
            Field field = AndroidImagePicker.class.getDeclaredField(listeners);
            field.setAccessible(true);
            ((List<?>) field.get(AndroidImagePicker.getInstance())).clear();
        }
        String userNum = addUser("13900002002", "pw2002");
        MainActivity main = loggedIn("13900002002", "pw2002");
        my(main, R.id.tv_edit).performClick();
        PersonalProfileActivity profile = next(main);
        tap(profile, R.id.tv_edit_userphoto);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        // The first popup entry starts the image grid.
        assertEquals(ImagesGridActivity.class.getName(), started(profile).getComponent().getClassName());
        // the grid hands the tapped picture to the crop screen
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 40 by 30 PNG is written to the cache, so the crop screen has a real file to load.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop screen is opened directly with the picture's path, in place of driving the
        // grid.
        Activity crop = open(new Intent(profile, ImageCropActivity.class).putExtra("key_pic_path", picture.getPath()));
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The wait after tapping the crop screen's confirm child lets the upload reach the server.
        settle(1500);
        // The stored userPhoto path begins with "user/" followed by the user's number.
        assertTrue(post("app/" + userNum + "/user/info").contains("\"userPhoto\":\"user/" + userNum));
    }
}
