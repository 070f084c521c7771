// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// A location received during navigation: position, speed in km/h, bearing, time (ms), accuracy (m).
package com.amap.api.navi.model;

public class AMapNaviLocation {

    private final NaviLatLng coord;
    private final float speed;
    private final float bearing;
    private final long time;
    private final float accuracy;

    public AMapNaviLocation(NaviLatLng coord, float speedKmh, float bearing, long time, float accuracy) {
        this.coord = coord;
        this.speed = speedKmh;
        this.bearing = bearing;
        this.time = time;
        this.accuracy = accuracy;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    /** km/h. */
    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public long getTime() {
        return time;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
