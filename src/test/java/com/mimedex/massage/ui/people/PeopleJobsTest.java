/*
 * Runs the search screen and the technician tab from MainActivity's start through tap helpers,
 * waiting with waitUntil for each list reply instead of using fixed delays. Screens are read by
 * their visible text through findText, so the assertions are about which names show and in what
 * order. The last test builds the filter and sort popups while the code dictionary is empty, then
 * refills it, to check that both popups show options that arrive late.
 */
package com.mimedex.massage.ui.people;


import static com.mimedex.massage.ui.home.HomeScreens.startMain;
import static com.mimedex.massage.ui.home.HomeScreens.tap;
import static com.mimedex.massage.ui.home.HomeScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.R;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.SplashActivity;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.massage.ui.people.filtratepopup.FiltratePopupWindow;
import com.mimedex.massage.ui.people.sortpopup.SortPopupWindow;
import com.mimedex.massage.ui.search.SearchActivity;
import com.mimedex.rylibrary.model.ParentCodeInfo;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.DbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start: searching shops and technicians, the technician tab with its
 * filter and sort popups.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class PeopleJobsTest extends AppTestBase {

    @Test
    public void searchHighlightsTheKeywordAndAsksForLoginBeforeADetailPage() throws Exception {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.edit_query));
        final SearchActivity search = open(SearchActivity.class);
        tap(search.findViewById(R.id.tv_search));
        // Searching with an empty box must raise this toast.
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edt_search)).setText(" 技师 ");
        // The keyword is typed with a space on each side.
        tap(search.findViewById(R.id.tv_search));
        waitUntil(() -> findText(search, "张技师") != null);
        // Results hold technicians only; the shop name must not appear.
        assertNull(findText(search, "静心养生馆"));
        Spanned name = (Spanned) findText(search, "李技师").getText();
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        // In a three-character name with the keyword at positions 1 and 2, the span runs from 1 to
        // 3, end exclusive, so the highlight covers the keyword without the spaces typed around
        // it.
        assertEquals(1, name.getSpanStart(spans[0]));
        assertEquals(3, name.getSpanEnd(spans[0]));

        // Logged out, tapping a result must open LoginActivity instead of the detail page.
        tapRow(findText(search, "李技师"));
        open(LoginActivity.class);
    }

    @Test
    public void technicianTabFiltersAndSortsFromTheDictionary() throws Exception {
        final MainActivity main = startMain();
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        // Child 1 of the bottom tab group is the technician tab, whose fragment is tagged
        // main_tab_1.
        tap(tabs.getChildAt(1));
        final View people = main.getSupportFragmentManager().findFragmentByTag("main_tab_1").getView();
        waitUntil(() -> findText(people, "赵技师") != null);
        assertNull(findText(people, "静心养生馆"));
        tapRow(findText(people, "赵技师"));
        // Logged out, the userNum parameter of the detail url is left empty.
        assertEquals(hostUrl() + "app/page/technician_details?shopNum=J2004&userNum=", nextStarted().getStringExtra("url"));
        tap(people.findViewById(R.id.tv_address));
        assertEquals(hostUrl() + "app/page/no_address?userNum=", nextStarted().getStringExtra("url"));

        tap(people.findViewById(R.id.tv_filtrate));
        // The same content view is used again after the filter is reopened below.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(findText(filter, "女"));
        tap(findText(filter, "足疗"));
        tap(filter.findViewById(R.id.tv_ok));
        // Choosing the two options and confirming reloads the list; the wait ends once the two
        // technicians who don't match are gone.
        waitUntil(() -> findText(people, "李技师") == null && findText(people, "张技师") == null);
        assertTrue(findText(people, "王技师") != null && !people.findViewById(R.id.tv_filtrate).isSelected());

        tap(people.findViewById(R.id.tv_filtrate));
        // Reset clears the chosen options before the second confirm.
        tap(filter.findViewById(R.id.tv_reset));
        tap(filter.findViewById(R.id.tv_ok));
        waitUntil(() -> findText(people, "李技师") != null); // the reload without filters, before the sort's
        tap(people.findViewById(R.id.tv_sort));
        View sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(findText(sort, "接单最多"));
        final RecyclerView list = people.findViewById(R.id.list);
        // A row count alone is not enough here, since rows from the unsorted reload are already on
        // screen; the name in the first row shows that the sorted reply has landed.
        waitUntil(() -> list.getChildCount() == 4
                && "赵技师".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals("李技师", ((TextView) list.getChildAt(2).findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void filterAndSortOptionsShowWhenTheDictionaryArrivesAfterThePopupsAreBuilt() throws Exception {
        // SplashActivity only serves as a host here; its start also loads the code dictionary,
        // which the next line waits for.
        Activity host = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> !DbHelper.getInstance().getParentCodeList("USERSEX").isEmpty());
        // Storing an empty list leaves the dictionary empty, so the popups below are built with no
        // options.
        DbHelper.getInstance().insertParentCodes(new ArrayList<ParentCodeInfo>()); // a first run: none stored yet
        final FiltratePopupWindow filter = new FiltratePopupWindow(host);
        final SortPopupWindow sort = new SortPopupWindow(host);
        // This fetch refills the dictionary after both popups already exist.
        CacheHelper.getInstance().getParentCodeList();
        waitUntil(() -> !DbHelper.getInstance().getParentCodeList("JISHI_SORT").isEmpty());

        View anchor = host.findViewById(android.R.id.content);
        filter.showAsDropDown(anchor);
        // Filter options must be there as soon as the popup shows, while the sort options are
        // waited for.
        assertTrue(findText(filter.getContentView(), "女") != null && findText(filter.getContentView(), "26-35岁") != null);
        sort.showAsDropDown(anchor);
        waitUntil(() -> findText(sort.getContentView(), "接单最多") != null);
    }
}
