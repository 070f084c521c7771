package com.syrelio.driver.event;

/**
 * 订单事件: a type and up to two payloads, e.g. 5 (data = order uuid, extra = total fare), 6
 * (data = Boolean), 2000-3004 (data = the SocketPushContent of the push).
 */
public class OrderEvent {
    public int type;
    public Object data;
    public Object extra;

    public OrderEvent(int type) {
        this.type = type;
    }

    public OrderEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public OrderEvent(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }
}
