package com.syrelio.driver.data.entity;

/**
 * 听单设置: remind type (2 realtime orders only, 3 bookings in the time range only, other values
 * everything but bookings out of the range) and the range, open where null.
 */
public class OrderListenerEntity {
    public int remindType;
    public Long startTime;
    public Long endTime;

    public int getRemindType() {
        return remindType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }
}
