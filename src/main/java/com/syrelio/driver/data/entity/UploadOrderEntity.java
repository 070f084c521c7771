package com.syrelio.driver.data.entity;

import com.amap.api.maps.model.LatLng;

/**
 * The point of the order in progress that SocketService uploads instead of the live fix.
 */
public class UploadOrderEntity {
    public long timeStamp;
    public LatLng currentPoint;
    public float angle;
    public String orderUuid;
    public String passengerUuid;
    public double mileage;
    public long uploadTime;
    public int orderStatus;
    public float accuracy;
}
