/*
 * Holds a place's name, detail text and coordinates; as a LitePal DataSupport it can be saved and
 * queried as a database row, and as a Serializable it can travel in an Intent. The coordinates are
 * boxed so that a missing one stays null, and getLatLng turns the pair into an AMap point.
 */
package com.syrelio.driver.module.vo;

import com.amap.api.maps.model.LatLng;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * An address with its coordinates; also a row of the LitePal history table.
 */
public class AddressVO extends DataSupport implements Serializable {

    private String address;
    private String addressDetail;
    private Double lat;
    private Double lng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Null when either coordinate is missing.
     */
    public LatLng getLatLng() {
        // Both values are checked first because passing a null Double to the LatLng constructor
        // would throw when it is unboxed.
        if (lat == null || lng == null) {
            return null;
        }
        return new LatLng(lat, lng);
    }
}
