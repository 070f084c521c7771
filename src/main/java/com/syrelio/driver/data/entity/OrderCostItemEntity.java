/*
 * One cost line of an order, a name and its fare, and it is Serializable.
 */
package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * 费用明细的一项
 */
public class OrderCostItemEntity implements Serializable {
    public String name;
    public double fare;
}
