package com.amap.api.location;

/** A fix from the location stand-in with a city name, as its Geocoder would give. */
public class TestFixes {
    public static AMapLocation in(String city) {
        AMapLocation fix = new AMapLocation(null, 0);
        fix.city = city;
        return fix;
    }
}
