/*
 * Order detail fields filled from the server's JSON, most numbers boxed so they can be null. It
 * also has one derived check on the sub status that tells whether the trip is under way.
 */
package com.syrelio.driver.data.entity;

import com.syrelio.driver.config.OrderStatus;

import java.util.List;

/**
 * 订单详情 (copied into OrderVO).
 */
public class OrderEntity {
    public String uuid;
    public String orderNo;
    public Integer mainStatus;
    public Integer subStatus;
    public int typeTime;
    /**
     * 出发时间，13位时间戳
     */
    public Long deparTime;
    public String title;
    public String remark;
    public String report;
    public Double tip;
    public String originAddress;
    public String originDetailAddress;
    public Double originLat;
    public Double originLng;
    public String destAddress;
    public String destDetailAddress;
    public Double destLat;
    public Double destLng;
    public String actualPasMob;
    public PassengerEntity passenger;
    public Double totalFare;
    public List<OrderCostItemEntity> orderCostItemBean;
    public Integer canHurryPay;

    /**
     * Between picking up and the fare confirmed (sub status 210 to 500), as the ongoing screen
     * counts it.
     */
    public boolean isOrderOngoing() {
        // The null test comes first, so an order without a sub status yields false instead of
        // unboxing null. Both bounds are inclusive, so WAIT_ARRIVE_ORIGIN and FARE_CONFIRM
        // themselves count as ongoing.
        return subStatus != null && OrderStatus.WAIT_ARRIVE_ORIGIN <= subStatus && subStatus <= OrderStatus.FARE_CONFIRM;
    }
}
