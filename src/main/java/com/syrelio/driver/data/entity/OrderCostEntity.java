/*
 * Pairs a list of cost items with their total fare, and is Serializable for Java serialization.
 */
package com.syrelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单细节
 */
public class OrderCostEntity implements Serializable {

    public List<OrderCostItemEntity> costItems;
    public Double totalFare;

    /**
     * The no-argument constructor leaves both fields null.
     */
    public OrderCostEntity() {
    }

    public OrderCostEntity(List<OrderCostItemEntity> costItems, Double totalFare) {
        this.costItems = costItems;
        this.totalFare = totalFare;
    }
}
