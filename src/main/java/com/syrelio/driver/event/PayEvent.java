/*
 * Carries only a payment-result code, stored as passed with no range check.
 */
package com.syrelio.driver.event;

/**
 * 微信支付结果: 1 paid, 2 failed.
 */
public class PayEvent {
    public int type;

    public PayEvent(int type) {
        this.type = type;
    }
}
