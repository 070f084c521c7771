/*
 * A complaint reason, held as a public uuid and value pair with no accessors.
 */
package com.syrelio.driver.data.entity;

/**
 * 投诉原因
 */
public class ComplainEntity {
    public String uuid;
    public String value;
}
