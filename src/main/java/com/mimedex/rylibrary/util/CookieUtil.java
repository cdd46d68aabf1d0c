/*
 * Writes to and clears the web cookie store behind the SDK's CookieManager. Each method calls
 * CookieSyncManager.createInstance first so its closing getInstance().sync() has an instance, and
 * every method ends with that sync.
 */
package com.mimedex.rylibrary.util;

import android.content.Context;
import android.os.Build;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

public class CookieUtil {
    private static final String TAG = "CookieUtil";

    /**
     * Adds the cookie for url without clearing the cookies already stored.
     */
    public static void synCookies(Context context, String url, String cookies) {
        LogX.d(TAG, "synCookies() called with: context = [" + context + "], url = [" + url + "]");
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url,  cookies);
        CookieSyncManager.getInstance().sync();
    }

    public  static void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Replaces every stored cookie with one cookie scoped to /xlgzpt/; e.g. "a=1" is stored as
     * "a=1;Path=/xlgzpt/". Any exception is caught and logged, so callers never see a failure.
     */
    public static void syncCookie(Context context, String url, String cookie) {
        try {
            LogX.d(TAG, "syncCookie() called with: context = [" + context + "], url = [" + url + "]");
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // 清除所有session cookie，也就是浏览器关闭便消失的cookie
            cookieManager.removeSessionCookie();
            // 清除所有cookie
            cookieManager.removeAllCookie();
            // Read after the clear, so the logged length shows what the clear left; only lengths
            // are logged, never cookie text.
            String cook = cookieManager.getCookie(url);
            if (cook != null) {
                LogX.d("Nat: webView.syncCookieOutter.oldCookie", "length = " + cook.length());
            }
            final String COOKIE = ";Path=%s";
            final String COOKIE_PATH = "/xlgzpt/";
            cookie += String.format(COOKIE, COOKIE_PATH);
            cookieManager.setCookie(url,cookie);
            // flush is called only on API 21 and up; the sync below runs on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            }

            CookieSyncManager.getInstance().sync();
            cook = cookieManager.getCookie(url);
            if (cook != null) {
                LogX.d("Nat: webView.syncCookie.newCookie", "length = " + cook.length());
            }
        } catch (Exception e) {
            LogX.e("Nat: webView.syncCookie failed",e.toString());
        }

    }
}
