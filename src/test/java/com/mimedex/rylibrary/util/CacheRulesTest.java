/*
 * Checks DbHelper's code dictionary and CacheHelper's cached login, user, city and balance, read
 * both directly and through ComApp. All of these are singletons, so the city test clears the
 * location and city it set before returning.
 */
package com.mimedex.rylibrary.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.amap.api.location.TestFixes;

import com.mimedex.massage.AppTestBase;
import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.model.ParentCodeInfo;
import com.mimedex.rylibrary.model.User;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CacheRulesTest extends AppTestBase {

    private static ParentCodeInfo entry(String group, String code, String name) {
        // The id is always 0 here; group is the parent name, then the item code and the item name.
        return new ParentCodeInfo(0, group, "", code, name);
    }

    private static List<String> names(List<ParentCodeInfo> list) {
        List<String> names = new ArrayList<>();
        for (ParentCodeInfo info : list) names.add(info.getItemName());
        return names;
    }

    @Test
    public void dictionaryIsReplacedAndLookedUpByParentName() {
        DbHelper db = DbHelper.getInstance();
        // This first list is wholly replaced by the second insert below.
        db.insertParentCodes(asList(entry("BANK_NAME", "ICBC", "old bank"), entry("USERSEX", "1", "male")));
        // ids from the server are all 0 here: the whole list must still be stored, in its order
        db.insertParentCodes(asList(entry("BANK_NAME", "CMB", "bank b"), entry("ORDER_STATUS", "3", "done"),
                entry("BANK_NAME", "ABC", "bank a"), entry("QINIU_USER_IMGURL", "http://img/", "prefix")));
        // Only the BANK_NAME entries come back, in insertion order; the earlier ICBC entry is
        // gone.
        assertEquals(asList("bank b", "bank a"), names(db.getParentCodeList("BANK_NAME")));
        assertTrue(db.getParentCodeList("USERSEX").isEmpty());
        assertEquals("done", db.getItemName("3", "ORDER_STATUS"));
        // A code looked up under the wrong group gives "" rather than null, and so does a null
        // code.
        assertEquals("", db.getItemName("3", "BANK_NAME"));
        assertEquals("", db.getItemName(null, "ORDER_STATUS"));
        // getItemCode returns the code stored for a group, or "" when the group has no entry.
        assertEquals("http://img/", db.getItemCode("QINIU_USER_IMGURL"));
        assertEquals("", db.getItemCode("AGE_RANGE"));
    }

    @Test
    public void loginStateAndUserSurviveInTheCacheUntilLogout() {
        CacheHelper cache = CacheHelper.getInstance();
        ComApp app = ComApp.getInstance();
        assertFalse(cache.isLogin());
        assertNull(cache.getLastLoginUser());
        assertEquals("", app.getCurrentUserNum());

        User user = new User();
        user.userNum = "U77";
        // The login flag and the user are set separately, and both are read back through ComApp.
        cache.setLoginStatus(true);
        app.setUser(user);
        assertTrue(app.isLogin());
        assertEquals("U77", cache.getLastLoginUser().userNum);
        assertEquals("U77", app.getCurrentUserNum());

        // Clearing the user empties the last login user and makes the current user number "".
        app.setUser(null);
        cache.setLoginStatus(false);
        assertNull(cache.getLastLoginUser());
        assertEquals("", app.getCurrentUserNum());
        assertFalse(app.isLogin());
    }

    @Test
    public void aCityReadBeforeTheLocationGivesWayToTheLocatedCity() {
        CacheHelper cache = CacheHelper.getInstance();
        // With an empty city and no location, getCity reads "定位中..."; once a location is set, its
        // city wins.
        cache.setCity("");
        assertEquals("定位中...", cache.getCity());
        cache.setLocation(TestFixes.in("上海市"));
        assertEquals("上海市", cache.getCity());
        // Resets the location and city so later tests start with none.
        cache.setLocation(null);
        cache.setCity("");
    }

    @Test
    public void aUserKeepsItsAreaAndTechnicianCountThroughAParcel() {
        User user = new User();
        user.areaid = "310100";
        user.jishiCount = 3;
        user.typeNum = "T01";
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        // The position goes back to 0 so the copy reads from the start of what was written.
        parcel.setDataPosition(0);
        User copy = User.CREATOR.createFromParcel(parcel);
        assertTrue(copy.hasAreaId());
        // jishiCount 3 is read back as the professional number "3".
        assertEquals("3", copy.getProfessionalNum());
        assertEquals("T01", copy.typeNum);
    }

    @Test
    public void logoutDropsTheBalanceCachedForThatUser() throws Exception {
        CacheHelper cache = CacheHelper.getInstance();
        User user = new User();
        user.userNum = "U10001"; // the stand-in's seeded user, with a balance
        ComApp.getInstance().setUser(user);
        cache.getUserAccountInfo();
        // The balance arrives asynchronously. The loop polls up to 50 times, 100 ms apart, idling
        // the main looper so the answer is delivered.
        for (int i = 0; i < 50 && cache.getAccountBalance() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cache.getAccountBalance() > 0);
        // Setting the user to null also drops the cached balance to 0.
        ComApp.getInstance().setUser(null);
        assertEquals(0, cache.getAccountBalance(), 0);
    }
}
