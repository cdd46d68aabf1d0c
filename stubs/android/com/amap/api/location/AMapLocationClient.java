// Stand-in for the AMap location SDK's (com.amap.api.location) client, a device location service not rebuilt here:
// startLocation reports Android's own newest last known location (LocationManager, place names from Geocoder) once
// to the listener on the main thread; with no permission or no fix it reports an AMapLocation with an error code.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mLocate);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(false)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(null, 12);
        }
        if (best == null) {
            return new AMapLocation(null, 13);
        }
        AMapLocation location = new AMapLocation(best, 0);
        try {
            List<Address> found = new Geocoder(mContext).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                location.city = text(a.getLocality());
                location.province = text(a.getAdminArea());
                location.district = text(a.getSubLocality());
                location.address = text(a.getAddressLine(0));
            }
        } catch (Exception e) {
            // no place names: the position alone is reported
        }
        return location;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
