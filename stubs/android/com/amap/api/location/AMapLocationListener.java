// Stand-in for the AMap location SDK's (com.amap.api.location) listener, a device location service not rebuilt here.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
