package com.syrelio.driver.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信支付预付单: the parameters of WeChat's pay request, under WeChat's names.
 */
public class WxpayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    @JSONField(name = "package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
