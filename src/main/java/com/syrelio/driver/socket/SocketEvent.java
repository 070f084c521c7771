package com.syrelio.driver.socket;

/**
 * An order to SocketService (or a report from it, 109): a type and up to three payloads, e.g.
 * 106 (data = bizStatus, extra = order uuid), 108 (data = bizStatus, extra = position type,
 * tag = order uuid), 109 (data = the LatLng of the fix).
 */
public class SocketEvent {
    public int type;
    public Object data;
    public Object extra;
    public Object tag;

    public SocketEvent(int type) {
        this.type = type;
    }

    public SocketEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public SocketEvent(int type, Object data, Object extra) {
        this(type, data);
        this.extra = extra;
    }

    public SocketEvent(int type, Object data, Object extra, Object tag) {
        this(type, data, extra);
        this.tag = tag;
    }
}
