/*
 * Splits order summaries into two lists: ongoing orders and done orders.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 订单列表数据
 */
public class OrderListEntity {

    public List<OrderSummaryEntity> orderDoing;
    public List<OrderSummaryEntity> orderDone;

}
