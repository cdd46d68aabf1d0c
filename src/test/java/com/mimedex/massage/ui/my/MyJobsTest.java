package com.mimedex.massage.ui.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mimedex.massage.App;
import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.R;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mimedex.massage.ui.login.LoginJobsTest.addUser;
import static com.mimedex.massage.ui.login.LoginJobsTest.loggedIn;
import static com.mimedex.massage.ui.login.LoginJobsTest.my;
import static com.mimedex.massage.ui.login.LoginJobsTest.myTab;
import static com.mimedex.massage.ui.login.LoginJobsTest.next;
import static com.mimedex.massage.ui.login.LoginJobsTest.post;
import static com.mimedex.massage.ui.login.LoginJobsTest.settle;
import static com.mimedex.massage.ui.login.LoginJobsTest.tap;
import static com.mimedex.massage.ui.login.LoginJobsTest.text;
import static com.mimedex.massage.ui.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-23 of the My tab (account, payment, withdraw, bank card, VIP, records, profile, settings), from the launcher. */
public class MyJobsTest extends AppTestBase {
    /** The seeded user of the stand-in: the only one with a balance (500) and a pay password (123456). */
    private static final String RICH = "13800000001";

    /** The balance the stand-in holds for a user. */
    static double balance(String userNum) throws Exception {
        String answer = post("app/" + userNum + "/center/get");
        return Double.parseDouble(answer.replaceAll("(?s).*\"accountBalance\":([0-9.]+).*", "$1"));
    }

    /** Types into the pay-password popup that is showing. */
    static void payPassword(String password) {
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.getChildAt(1)).setText(password);
    }

    @Test
    public void job13_pullToRefreshShowsTheServersNickname() throws Exception {
        String userNum = addUser("13900001301", "pw1301");
        MainActivity main = loggedIn("13900001301", "pw1301");
        assertEquals("n13900001301", text(my(main, R.id.tv_user_name)));
        post("app/" + userNum + "/user/update?nickName=Thirteen");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) my(main, R.id.swipeLayout);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle(1500);
        assertEquals("Thirteen", text(my(main, R.id.tv_user_name)));
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void job21_settingsLoggedOutThenLogout() throws Exception {
        MainActivity main = myTab();
        my(main, R.id.tv_system_setting).performClick();
        SetActivity out = next(main); // reachable logged out
        out.findViewById(R.id.tv_edit_loginpass).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        addUser("13900002101", "pw2101");
        main = loggedIn("13900002101", "pw2101");
        my(main, R.id.tv_system_setting).performClick();
        SetActivity set = next(main);
        assertEquals("修改", text(set, R.id.tv_edit_loginpass));
        tap(set, R.id.btn_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        assertNull(App.getInstance().getUser_2());
        assertTrue(set.isFinishing());
        assertEquals(1, shadowOf(set).getNextStartedActivity().getIntExtra("start_type", -1));
    }

    @Test
    public void job14_rechargeOrderGoesToOnlinePaymentWhichAlipayLeavesUnpaid() throws Exception {
        addUser("13900001401", "pw1401");
        MainActivity main = loggedIn("13900001401", "pw1401");
        my(main, R.id.tv_account).performClick();
        AccountActivity account = next(main);
        settle(1000);
        RecyclerView grid = (RecyclerView) account.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        grid.getChildAt(0).performClick();
        settle(1500);
        PayOnlineActivity pay = next(account);
        assertEquals("¥100.00", ((TextView) pay.findViewById(com.mimedex.rylibrary.R.id.tv_pay_sum)).getText().toString());
        tap(pay, com.mimedex.rylibrary.R.id.btn_to_pay);
        settle(1000);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }
}
