package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * 上传位置反馈报文: for a point of a trip, the order and its fare so far.
 */
public class UploadLocationResponseMessage extends Message {
    private String orderUuid;
    private Double totalFare;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
