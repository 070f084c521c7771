/*
 * Holds one booked order's id, departure time and two addresses.
 */
package com.syrelio.driver.data.entity;

/**
 * 预约单
 */
public class AppointmentOrderEntity {

    public long deparTime;
    public String originAddress;
    public String orderUuid;
    public String destAddress;
}
