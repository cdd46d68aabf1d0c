/*
 * Wraps an AMap location client that is built from the application and configured once in the
 * constructor. Register a listener with setLocationListener before start so fixes are delivered,
 * then call stop to end updates; setLocationListener and start return this so calls can be
 * chained.
 */
package com.mimedex.rylibrary.util;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mimedex.rylibrary.ComApp;

import javax.inject.Inject;

public class LocationHelper {

    /**
     * Created in the constructor and used by every method; nothing replaces it.
     */
    AMapLocationClient mLocationClient = null;
    AMapLocationClientOption mLocationOption = null;

    @Inject
    public LocationHelper(ComApp app) {
        mLocationClient = new AMapLocationClient(app);
        initLocation();
    }

    public LocationHelper setLocationListener(AMapLocationListener locationListener) {
        mLocationClient.setLocationListener(locationListener);

        return this;
    }

    private void initLocation(){
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        // The interval is in milliseconds, so 10*1000 asks for a fix every 10 seconds.
        mLocationOption.setInterval(10*1000);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
    }

    public LocationHelper start(){
        mLocationClient.startLocation();

        return this;
    }

    public void stop(){
        mLocationClient.stopLocation();
    }
}
