// Stand-in for the AMap location SDK's (com.amap.api.location) client options, a device location service not
// rebuilt here: the stand-in client reports one location per start, so the options change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
