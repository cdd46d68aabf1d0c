package com.mimedex.rylibrary.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.mimedex.rylibrary.ComApp;

/**
 * Navigation through the AMap (Gaode) app.
 */
public class AMapUtil {

    /** Whether an app is installed, asked of the package manager. */
    public static boolean isInstallByRead(String packageName) {
        try {
            ComApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the AMap app navigating to lat/lon; dev and style are AMap's flags ("0" = defaults). */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, double lat, double lon, String dev, String style) {
        String uri = "androidamap://navi?sourceApplication=" + sourceApplication + "&poiname=" + Uri.encode(poiname)
                + "&lat=" + lat + "&lon=" + lon + "&dev=" + dev + "&style=" + style;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A place sent by a page: {"latitude":..,"longitude":..}. */
    public static class Location {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
