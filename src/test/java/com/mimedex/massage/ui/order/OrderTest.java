/*
 * Drives the orders tab of MainActivity against the test backend. Orders are placed straight
 * through the API service, then the tab is opened and its ViewPager pages are read. ordersTab must
 * run before page, since page looks up the pager fragment that ordersTab's activity created. Each
 * settle gives the asynchronous list requests time to answer before the screen text or adapter
 * counts are checked.
 */
package com.mimedex.massage.ui.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mimedex.massage.App;
import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.R;
import com.mimedex.massage.StartApp;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.rylibrary.base.Event;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity;
import com.mimedex.rylibrary.model.OrderInfo;
import com.mimedex.rylibrary.model.User;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestBase {

    /**
     * Places an order for two of the given meal and blocks for the reply, returning its obj. The
     * JSON is assembled by string concatenation, so userNum and mealNum go in unescaped.
     */
    static OrderInfo order(User user, String mealNum) {
        return App.getInstance().getApplicationComponent().getApiService().addOrder(
                "{\"userNum\":\"" + user.userNum + "\",\"mealNum\":\"" + mealNum + "\",\"totalCount\":2}")
                .toBlocking().first().obj;
    }

    /** Main opened on the orders tab, as PayOnlineActivity opens it. */
    static MainActivity ordersTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("MAIN_INDEX", 2)).setup().get();
        settle(1500);
        return main;
    }

    /** Swipes the orders tab to a page and returns that page's list once its answer is in. */
    static RecyclerView page(MainActivity main, int index) throws InterruptedException {
        // The pager fragment is looked up under the tag the main screen gives tab 2.
        OrderPagerFragment pager = (OrderPagerFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
        // The false argument jumps straight to the page instead of animating a scroll.
        pager.viewPager.setCurrentItem(index, false);
        settle(1000);
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so this finds the fragment at index and returns its list field.
        return ((OrderListFragment) pager.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index)).list;
    }

    @Test
    public void ordersTabListsTheUsersOrdersAndATapOpensTheOrderPage() throws Exception {
        User user = loginNew("13760000701");
        OrderInfo first = order(user, "M3001");
        order(user, "M3002");
        MainActivity main = ordersTab();
        String screen = StartApp.screen(main);
        assertTrue(screen, screen.contains("足疗"));
        assertTrue(screen, screen.contains("全身推拿"));
        assertTrue(screen, screen.contains("¥256.00"));
        // The first meal ordered must appear before the second in the screen text.
        assertTrue(screen.indexOf("足疗") < screen.indexOf("全身推拿"));
        // Tapping the list child at index 1 must open the first order's page, as the url check
        // below proves.
        page(main, 0).getChildAt(1).performClick();
        Intent opened = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url").contains("orderNum=" + first.getOrderNum() + "&userNum=" + user.userNum));
    }

    @Test
    public void eachTabListsItsStatusAndPaySuccessRefreshes() throws Exception {
        User user = loginNew("13760000702");
        order(user, "M3001");
        MainActivity main = ordersTab();
        // Page 1 holds the one order just placed.
        assertEquals(1, page(main, 1).getAdapter().getItemCount());
        order(user, "M3003");
        // The order placed above only shows once PAY_SUCCESS is posted on the default EventBus and
        // the page has reloaded.
        EventBus.getDefault().post(new Event<>("PAY_SUCCESS", "PAY_SUCCESS"));
        settle(1000);
        assertEquals(2, page(main, 1).getAdapter().getItemCount());
        // Visiting page 3, which has no orders for this user, moves away from page 1 before the
        // check that follows.
        assertEquals(0, page(main, 3).getAdapter().getItemCount());
        // page 1's view was rebuilt on the way back: it still hears PAY_SUCCESS
        assertEquals(2, page(main, 1).getAdapter().getItemCount());
        // A second round proves the rebuilt page still reloads on the event: the count goes from 2
        // to 3.
        order(user, "M3002");
        EventBus.getDefault().post(new Event<>("PAY_SUCCESS", "PAY_SUCCESS"));
        settle(1000);
        assertEquals(3, page(main, 1).getAdapter().getItemCount());
    }

    @Test
    public void anOrderPaidFromTheBalanceBringsTheOrdersTabBackWithTheOrderToBeServed() throws Exception {
        User user = login("13800000001"); // the stand-in's seeded user: a balance, pay password 123456
        OrderInfo order = order(user, "M3001");
        // This time MainActivity opens on its default tab and is kept in a controller, so the
        // payment's return intent can be delivered to it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle(1500);
        PayOnlineActivity.start(main, order);
        PayOnlineActivity pay = (PayOnlineActivity) open(shadowOf(main).getNextStartedActivity());
        // Paying brings up the pay-password prompt, which is answered with the seeded user's
        // password.
        pay.findViewById(com.mimedex.rylibrary.R.id.btn_to_pay).performClick();
        payPassword("123456");
        settle(1500);
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // newIntent hands the returned intent to the existing activity, as a relaunch of a running
        // MainActivity would, instead of building a new one.
        controller.newIntent(back);
        settle(1000);
        // the seeded user's only order in service is the one just paid
        assertEquals(1, page(main, 2).getAdapter().getItemCount());
    }

    @Test
    public void loggedOutTheListIsEmptyUntilTheGateLogsIn() throws Exception {
        // Registering without logging in leaves the app logged out, while the account still gets
        // an order.
        User user = register("13760000703");
        order(user, "M3001");
        MainActivity main = ordersTab();
        String screen = StartApp.screen(main);
        assertTrue(screen, screen.contains("当前没有相关记录"));
        assertEquals(0, page(main, 0).getAdapter().getItemCount());
        assertFalse(main.isLogin());
        // Opening the orders tab while logged out starts LoginActivity, which is filled in and
        // submitted here.
        LoginActivity login = (LoginActivity) open(shadowOf(main).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.edt_login_account)).setText("13760000703");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // No settle follows the login click; page itself waits before the count is read.
        assertEquals(1, page(main, 0).getAdapter().getItemCount());
    }
}
