/*
 * Plain holder for the order fields nested inside a push's payload.
 */
package com.syrelio.driver.socket;

public class SocketData {
    public String mainOrderUuid;
    public String orderUuid;
    public int orderType;
    public String title;
    public String report;
    public String content;
}
