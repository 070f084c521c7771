package com.syrelio.driver.data.entity;

/**
 * 拼车可抢订单. The app reads none of its fields.
 */
public class GrabOrderEntity {
}
