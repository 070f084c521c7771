/*
 * Holds one carpool order with route points, timing, seats, fares, and the linked passenger and
 * driver. It can nest further carpool orders in passOrders.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 拼车
 */
public class CarpoolOrderEntity {

    public String uuid;
    public String originAddress;
    public String originLng;
    public String originLat;
    public String destAddress;
    public String destLng;
    public String destLat;
    public String originDetailAddress;
    public String destDetailAddress;
    public String floatTime;
    public Integer typeTrip;
    public Integer typeTime;
    public Integer payType;
    public String remark;
    public PassengerEntity passenger;
    public String driverCom;
    public String cancelReason;
    public Integer seat;
    public Integer resSeat;
    /**
     * This field is primitive, so it reads 0 when unset, while the Float fares below stay null.
     */
    public double fare;
    /**
     * The list holds the same type as the outer order, so a trip can carry its passenger orders,
     * and each nested entry may have its own list.
     */
    public List<CarpoolOrderEntity> passOrders;
    public DriverEntity driver;
    public Long deparTime;      //13位的时间戳
    public Long createTime;      //13位的时间戳
    public String originCity;
    public String destCity;
    public String originBuscircle;
    public String destBuscircle;
    public String comment;
    public Integer subStatus;
    public Integer passengerCom;
    public Integer pasNum;

    public Float estimatedTotalFare;            //全程预估费用
    public Float totalFare;        				//订单总费用
    public Float routeFare;                            //跑路费

}
