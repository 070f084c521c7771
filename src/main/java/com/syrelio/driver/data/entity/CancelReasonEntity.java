/*
 * A cancellation reason: a uuid paired with a value that getValue returns.
 */
package com.syrelio.driver.data.entity;

/**
 * 取消原因
 */
public class CancelReasonEntity {
    public String uuid;
    public String value;

    public String getValue() {
        return value;
    }
}
