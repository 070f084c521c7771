/*
 * Asks over the socket for the mileage last uploaded for one order, named by its uuid; the
 * constructor fixes the type as GET_LOCATION_ORDER.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * 查询订单最近一次上传的里程信息
 */
public class GetLocationOrderMessage extends Message {
    private String orderUuid;

    public GetLocationOrderMessage(String orderUuid) {
        super(MessageType.GET_LOCATION_ORDER);
        this.orderUuid = orderUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }
}
