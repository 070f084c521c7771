/*
 * Holder that a push's JSON content is parsed into; the service then fills orderUuid from the
 * nested data and dispatches on opCode.
 */
package com.syrelio.driver.socket;

/**
 * 长连接推送的内容
 */
public class SocketPushContent {
    public boolean needJPush;
    public String pushUuid;
    public String alert;
    public SocketData data;

    public Integer opCode;

    public long createTime;
    public int retry;
    public String to;
    public String orderUuid;
    public String appId;

    public String title;
    public String report;
}
