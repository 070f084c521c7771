package com.syrelio.driver.data.entity;

/**
 * 首页订单状态: 1 booking due, 2 order in progress, 3 waiting for payment, 4 booking about to
 * begin; anything else nothing.
 */
public class OrderHomeStatusEntity {
    public int status;
    public String orderUuid;
}
