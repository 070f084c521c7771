package com.syrelio.driver.data.entity;

/**
 * A stored position (kept in SP as JSON, so it has a no-argument constructor and setters).
 */
public class LatLngPoint {
    private double lat;
    private double lng;

    public LatLngPoint() {
    }

    public LatLngPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
