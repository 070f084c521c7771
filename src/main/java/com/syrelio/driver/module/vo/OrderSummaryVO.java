/*
 * Builds a row of the order list from an OrderSummaryEntity by serialising it and parsing the text
 * back, so fields are matched by name. A null entity gives a row whose object fields are null and
 * whose typeTime is 0.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.OrderSummaryEntity;

/**
 * One row of the order list.
 */
public class OrderSummaryVO {

    public static OrderSummaryVO createFrom(OrderSummaryEntity entity) {
        if (entity == null) {
            return new OrderSummaryVO();
        } else {
            return JSON.parseObject(JSON.toJSONString(entity), OrderSummaryVO.class);
        }
    }

    public String uuid;
    public Integer mainStatus;
    public Integer subStatus;
    public String originAddress;
    public String destAddress;
    /**
     * 出发时间，13位时间戳
     */
    public Long deparTime;
    /**
     * 时间类型，1:实时 2:预定 3:接机 4:送机
     */
    public int typeTime;
    public Double totalFare;

    public long getDepartTime() {
        // A missing departure time reads as 0 instead of throwing when it is unboxed.
        return deparTime == null ? 0 : deparTime;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }
}
