// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// The location client's settings as the app sets them.
package com.amap.api.location;

public class AMapLocationClientOption {

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    /** Milliseconds between fixes asked of the platform. */
    long interval = 2000;
    boolean sensorEnable;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        sensorEnable = enable;
        return this;
    }

    public enum AMapLocationMode {
        /** GPS and network fixes. */
        Hight_Accuracy
    }
}
