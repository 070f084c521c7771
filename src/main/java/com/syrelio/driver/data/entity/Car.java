package com.syrelio.driver.data.entity;

/**
 * A car drawn on the map (MapUtils): its id, position, heading and icon (0 = the default one).
 */
public class Car {
    private String id;
    private double lat;
    private double lng;
    private float angle;
    private int resId;
    private boolean showInfoWindow;

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public float getAngle() {
        return angle;
    }

    public int getResId() {
        return resId;
    }

    public boolean isShowInfoWindow() {
        return showInfoWindow;
    }
}
