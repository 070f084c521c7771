// Test hook of the WeChat billing stand-in (no part of the WeChat SDK): pay requests are answered
// unpaid unless a test calls answerNextPayAsPaid() first; that call covers one pay request only.
package com.tencent.mm.sdk.openapi;

public final class WXPayStandIn {

    private static boolean nextPaid;

    private WXPayStandIn() {
    }

    /** For tests only: the next pay request is answered as paid (errCode 0). */
    public static synchronized void answerNextPayAsPaid() {
        nextPaid = true;
    }

    static synchronized boolean takePaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }
}
