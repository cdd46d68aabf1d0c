// Stand-in for the AMap location SDK's (com.amap.api.location) location result, a device location service not
// rebuilt here: an Android Location with the place names Android's Geocoder gives for it ("" when unknown).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** 0: a fix; 12: no location permission; 13: no last known location on the device. */
    private final int errorCode;
    String city = "";
    String province = "";
    String district = "";
    String address = "";

    AMapLocation(Location location, int errorCode) {
        super(location == null ? new Location("lbs") : location);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
