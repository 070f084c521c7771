package com.syrelio.driver.data.entity;

/**
 * 订单已行驶里程 and the position it was measured at, kept per order while the trip runs.
 */
public class Mileage {
    private String orderUuid;
    private double mileage;
    private LatLngPoint latLngPoint;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public LatLngPoint getLatLngPoint() {
        return latLngPoint;
    }

    public void setLatLngPoint(LatLngPoint latLngPoint) {
        this.latLngPoint = latLngPoint;
    }
}
