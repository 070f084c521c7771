package com.syrelio.driver.data.entity;

/**
 * 微信支付预付单. The app reads none of its fields.
 */
public class WxpayInfo {
}
