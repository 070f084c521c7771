/*
 * A location frame of type UPLOAD_LOCATION. It is built either empty and filled with setters, or
 * through the twelve-argument constructor, which covers the fix and the driver's state. Six fields
 * stay outside that constructor: passengerUuid, mileage, uploadTime, accuracy, orderUuid and
 * carLevelType keep their defaults (null or zero) until their setters are called, so a caller that
 * needs them must set them after construction. Every field has a plain getter and setter through
 * which a JSON library can write and read the frame.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * 上传位置报文: a point of the driver with its state (bizStatus, positionType) and, during a trip,
 * the order's passenger and mileage.
 */
public class UploadLocationMessage extends Message {
    /**
     * Only carried by this class, never generated here, so the caller has to supply a value.
     */
    private String locationUuid;
    private String driverUuid;
    private int driverType;
    private double distance;
    private double lat;
    private double lng;
    private float angle;
    private float speed;
    private double elevation;
    private String areaCode;
    private int bizStatus;
    private String positionType;
    /**
     * Like mileage and orderUuid below, this stays null or zero unless its setter fills it.
     */
    private String passengerUuid;
    private double mileage;
    /**
     * Left at 0 unless setUploadTime is called; neither constructor stamps the current time.
     */
    private long uploadTime;
    private float accuracy;
    private String orderUuid;
    /**
     * A frame built with the long constructor sends 0 here unless setCarLevelType is called.
     */
    private int carLevelType;

    /**
     * Used on its own when a frame is filled by setters or by a JSON parser; it sets only the
     * message type.
     */
    public UploadLocationMessage() {
        super(MessageType.UPLOAD_LOCATION);
    }

    public UploadLocationMessage(String locationUuid, String driverUuid, int driverType,
                                 double distance, double lat, double lng, float angle,
                                 float speed, double elevation, String areaCode, int bizStatus,
                                 String positionType) {
        // Calling this() first means the type is already UPLOAD_LOCATION before the other fields
        // are copied.
        this();
        this.locationUuid = locationUuid;
        this.driverUuid = driverUuid;
        this.driverType = driverType;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
        this.angle = angle;
        this.speed = speed;
        this.elevation = elevation;
        this.areaCode = areaCode;
        this.bizStatus = bizStatus;
        this.positionType = positionType;
    }

    public String getLocationUuid() {
        return locationUuid;
    }

    public void setLocationUuid(String locationUuid) {
        this.locationUuid = locationUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getCarLevelType() {
        return carLevelType;
    }

    public void setCarLevelType(int carLevelType) {
        this.carLevelType = carLevelType;
    }
}
