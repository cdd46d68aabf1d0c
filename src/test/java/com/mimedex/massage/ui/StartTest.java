/*
 * Checks MainActivity's start-up against the backend AppTestBase starts. The launcher activity
 * leads to MainActivity with four tabs, and the MAIN_INDEX extra picks the tab both on creation
 * and on a new intent. A granted location permission caches the fix and updates the logged-in user
 * at the backend; without the permission, it is requested and nothing is cached.
 */
package com.mimedex.massage.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.mimedex.massage.App;
import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.R;
import com.mimedex.massage.ui.home.HomeFragment;
import com.mimedex.massage.ui.my.MyFragment;
import com.mimedex.massage.ui.order.OrderPagerFragment;
import com.mimedex.massage.ui.people.PeopleListFragment;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.util.CacheHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /**
     * Tab fragments are found by the tag main_tab_ plus the index; the result is null when no
     * fragment has that tag.
     */
    static Fragment tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + index);
    }

    /**
     * Passes only when radio button index is checked, its fragment has the given class, and
     * exactly that one of the four tabs is visible; a missing fragment counts as hidden.
     */
    static void assertShown(MainActivity main, int index, Class<?> page) {
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        assertTrue(((RadioButton) tabs.getChildAt(index)).isChecked());
        assertTrue(page.isInstance(tab(main, index)));
        for (int i = 0; i < 4; i++) {
            Fragment f = tab(main, i);
            assertEquals(i == index, f != null && f.isVisible());
        }
    }

    @Test
    public void launcherGoesFromSplashToMainWithFourTabs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        // Gives the splash time to finish and start the next screen.
        settle(2000);
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) open(shadowOf(splash).getNextStartedActivity());
        settle(200);
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        assertEquals("首页", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("我的", ((RadioButton) tabs.getChildAt(3)).getText().toString());
        assertShown(main, 0, HomeFragment.class);
        Class<?>[] pages = {HomeFragment.class, PeopleListFragment.class, OrderPagerFragment.class, MyFragment.class};
        // Visits every other tab and then returns to 0, so each click changes the tab.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(i).performClick();
            settle(200);
            assertShown(main, i, pages[i]);
        }
    }

    @Test
    public void mainIndexSelectsTheTabOnCreateAndOnNewIntent() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("MAIN_INDEX", 2)).setup();
        settle(200);
        assertShown(controller.get(), 2, OrderPagerFragment.class);
        // Kept so the check below can show that going back to tab 2 reuses this fragment rather
        // than making a new one.
        Fragment orders = tab(controller.get(), 2);
        // started again by class name, as PayOnlineActivity does after a payment
        Intent again = new Intent().setClassName(controller.get(), "com.mimedex.massage.ui.MainActivity");
        controller.newIntent(again.putExtra("MAIN_INDEX", 3));
        settle(200);
        assertShown(controller.get(), 3, MyFragment.class);
        // With no MAIN_INDEX, the current tab must stay.
        controller.newIntent(new Intent(controller.get(), MainActivity.class));
        settle(200);
        assertShown(controller.get(), 3, MyFragment.class);
        controller.newIntent(new Intent().putExtra("MAIN_INDEX", 2));
        settle(200);
        assertSame(orders, tab(controller.get(), 2));
        assertShown(controller.get(), 2, OrderPagerFragment.class);
    }

    @Test
    public void locationIsCachedAndTheLoggedInUserUpdatedAtTheStandIn() throws Exception {
        // Registers and logs in a new user, whose record the last check reads from the backend.
        User user = loginNew("13760000601");
        // The permission and the last known fix are set before MainActivity is built, so its
        // start-up finds both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(1000);
        // The cache holds coordinates as strings.
        assertEquals("31.23", CacheHelper.getInstance().getLatitude());
        assertEquals("121.47", CacheHelper.getInstance().getLongitude());
        String json = post("app/" + user.userNum + "/user/info");
        // The user's record at the backend must carry this app's push registration id.
        assertTrue(json, json.contains("\"registrationId\":\"" + JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void withoutLocationPermissionMainAsksAndCachesNothing() throws Exception {
        // Starts from no cached location, so the empty latitude below shows that MainActivity
        // stored no fix.
        CacheHelper.getInstance().setLocation(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(500);
        // The first permission MainActivity asked for must be fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("", CacheHelper.getInstance().getLatitude());
    }
}
