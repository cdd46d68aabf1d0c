/*
 * Robolectric tests that drive the home tab from app start. Each test starts MainActivity through
 * HomeScreens.startMain, or builds SwitchCityActivity directly, and waits with waitUntil until the
 * server's answer is shown. It then taps rows, banner pages and labels, and checks the url extra
 * of the next started activity, the screen that opens, or a view's state. The tall w400dp-h2400dp
 * qualifier gives the home list room to lay out more of its sections at once, so findText can
 * reach rows far down the page.
 */
package com.mimedex.massage.ui.home;

import static com.mimedex.massage.ui.home.HomeScreens.startMain;
import static com.mimedex.massage.ui.home.HomeScreens.tap;
import static com.mimedex.massage.ui.home.HomeScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.R;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.massage.ui.search.SearchActivity;
import com.mimedex.massage.ui.videolist.VideoListActivity;
import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.model.HomeInfo;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/**
 * From the app's start: the home page, switching city, the member videos.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class HomeJobsTest extends AppTestBase {

    @Test
    public void homeShowsEverySectionAndEachTapOpensItsPage() throws Exception {
        final MainActivity main = startMain();
        // A merchant name from the home answer being on screen is the sign that the data has been
        // bound, so every check below runs against a filled page.
        waitUntil(() -> findText(main, "静心养生馆") != null);
        for (String shown : new String[]{"推拿按摩", "推荐套餐", "全身推拿60分钟", "推荐技师", "李技师", "推荐商家"})
            assertNotNull(shown, findText(main, shown));

        tapRow(findText(main, "推拿按摩"));
        // tapRow climbs from the label to its list row. The page URL is the host plus the
        // category's type number, and userNum stays empty because nobody is logged in during this
        // test.
        assertEquals(hostUrl() + "app/page/classfly?userNum=&typeNum=T01", nextStarted().getStringExtra("url"));
        tapRow(findText(main, "资质认证"));
        assertEquals(hostUrl() + "app/pageshow/agreement?commonProblemNum=CP94380000000011", nextStarted().getStringExtra("url"));
        tapRow(findText(main, "平台保障"));
        assertEquals(hostUrl() + "app/pageshow/agreement?commonProblemNum=CP94380000000012", nextStarted().getStringExtra("url"));
        tapRow(findText(main, "李技师"));
        assertEquals(hostUrl() + "app/page/technician_details?shopNum=J2001&userNum=", nextStarted().getStringExtra("url"));
        // The label itself is not tapped here, but its parent view.
        tap((View) findText(main, "更多商家").getParent());
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenient_banner)).getChildAt(0);
        // Four banner pages come from the adverts in the home answer.
        assertEquals(4, banner.getAdapter().getCount());
        tap(banner.getChildAt(0)); // advert 1 opens its merchant, advert 2 the member card behind the login gate
        assertEquals(hostUrl() + "app/page/merchant_details?shopNum=S1001&userNum=", nextStarted().getStringExtra("url"));
        tap(banner.getChildAt(1));
        // The second advert is gated, so the login screen opens first. The next started URL is the
        // all-merchant page started by the earlier "更多商家" tap.
        open(LoginActivity.class);
        // Only the prefix is compared, because the longitude and latitude that follow depend on
        // the device's location.
        assertTrue(nextStarted().getStringExtra("url").startsWith(hostUrl() + "app/pageshow/all_merchant?userNum=&longitude="));
        tap(main.findViewById(R.id.edit_query));
        // Tapping the search box starts the search screen rather than typing in place.
        open(SearchActivity.class);

        // an answer without adverts leaves the banner empty, its progress bar showing
        View progress = main.findViewById(R.id.progressbar);
        // The hidden progress bar shows that the adverts have loaded.
        assertEquals(View.GONE, progress.getVisibility());
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0")).obtainHomeDatasSuccess(new HomeInfo());
        // Feeding the fragment an empty HomeInfo directly makes the progress bar show again,
        // because no advert is there to replace it.
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void changedHomeRowsGetNestedListsOfTheirOwnAndAHomeWithoutItsViewHearsNoEvents() throws Exception {
        final MainActivity main = startMain();
        waitUntil(() -> findText(main, "静心养生馆") != null);
        RecyclerView list = main.findViewById(R.id.list);
        // the rows under the banner header change: the change animation makes new holders for them
        list.getAdapter().notifyItemRangeChanged(1, list.getAdapter().getItemCount() - 1);
        // The wait lets the change animation finish, so the new holders are created and bound
        // before the nested lists are read.
        settle(1000);
        // The icon, combo, people and merchant nested lists must each be refilled in the new
        // holders, not left empty.
        for (int id : new int[]{R.id.rv_icon, R.id.rv_combo, R.id.rv_people, R.id.rv_merchant}) {
            RecyclerView nested = main.findViewById(id);
            assertTrue(nested.getAdapter().getItemCount() > 0);
        }
        assertNotNull(findText(main, "李技师"));

        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("main_tab_0");
        // commitNow applies the detach at once, which takes down the fragment's view, so the
        // registration check can follow on the next line.
        fm.beginTransaction().detach(home).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(home));
        fm.beginTransaction().attach(home).commitNow();
        // Attaching again rebuilds the view and must register the same fragment instance once
        // more.
        assertTrue(EventBus.getDefault().isRegistered(home));
    }

    @Test
    public void pickingACityRelabelsHome() throws Exception {
        MainActivity main = startMain();
        TextView label = main.findViewById(R.id.tv_location);
        tap(label);
        // Tapping the location label must start the city picker. open turns that intent into a
        // live activity.
        final SwitchCityActivity cities = open(SwitchCityActivity.class);
        // The city list is loaded before any of it can be found.
        waitUntil(() -> findText(cities, "杭州") != null);
        // A letter header row "H" sits among the cities.
        assertNotNull(findText(cities, "H"));

        ((EditText) cities.findViewById(R.id.edt_search)).setText("杭");
        // Typing "杭" filters the list: a "搜索结果" label row appears, and cities that do not match,
        // such as "上海", disappear.
        waitUntil(() -> findText(cities, "搜索结果") != null && findText(cities, "上海") == null);
        tapRow(findText(cities, "搜索结果")); // a label row is not a city
        // The picker stays open, because the label row carries no city to return.
        assertTrue(!cities.isFinishing());
        tapRow(findText(cities, "杭州"));
        // Picking a city finishes the picker, and the home label then shows that city's name.
        waitUntil(() -> cities.isFinishing() && "杭州".equals(label.getText().toString()));
    }

    @Test
    public void aFailedLocationCannotBePickedAndAClosedPickerStopsLocating() throws Exception {
        // With both location permissions granted, the picker starts locating instead of asking for
        // permission.
        shadowOf(ComApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class).setup().get();
        settle(300); // this device has no last known location
        TextView header = cities.findViewById(R.id.tv_city_content);
        // While no fix has arrived, the header keeps its locating text.
        assertEquals("定位中...", header.getText().toString());
        tapRow(header);
        // Tapping the header in that state picks nothing, so the picker does not finish.
        assertFalse(cities.isFinishing());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(System.currentTimeMillis());
        // The fresh GPS fix is registered before the second picker is built, so it has a location
        // it could report.
        shadowOf((LocationManager) cities.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The controller only calls create, so the second picker is never started or resumed.
        ActivityController<SwitchCityActivity> left = Robolectric.buildActivity(SwitchCityActivity.class).create();
        TextView leftHeader = left.get().findViewById(R.id.tv_city_content);
        left.destroy(); // before the fix arrives
        settle(300);
        // The destroyed picker never writes the fix into its header, which shows that locating
        // stopped with it.
        assertEquals("定位中...", leftHeader.getText().toString());
    }

    @Test
    public void memberVideosOpenAfterLoginForTheMembersIcon() throws Exception {
        addUser("13900002501", "pw2501"); // a member of the lowest level
        final MainActivity main = startMain();
        waitUntil(() -> findText(main, "会员专享") != null);
        tapRow(findText(main, "会员专享")); // the login gate first
        final LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_account)).setText("13900002501");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText("pw2501");
        tap(login.findViewById(R.id.btn_login));
        // A finishing login screen means the login succeeded.
        waitUntil(login::isFinishing);

        // The same row now opens the video list instead of the login gate.
        tapRow(findText(main, "会员专享"));
        final VideoListActivity videos = open(VideoListActivity.class);
        waitUntil(() -> findText(videos, "会员专享推拿") != null);
        // The member video list holds two entries.
        assertEquals(2, ((RecyclerView) videos.findViewById(R.id.list_item_recycler)).getAdapter().getItemCount());
        // The cover image is looked up inside the row that holds the video's title, so the first
        // row's cover is the one tapped.
        View cover = ((View) findText(videos, "会员专享推拿").getParent()).findViewById(R.id.video_item_image);
        tap(cover); // the cover gives way to the playing video
        assertEquals(View.GONE, cover.getVisibility());
        // The left title button closes the video screen.
        tap(videos.findViewById(R.id.img_btn_left));
        assertTrue(videos.isFinishing());
    }
}
