package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One row of the bill list, copied from a BillItemEntity inside BillVO.createFrom.
 */
public class BillIitemVO {

    /**
     * 金额
     */
    @JSONField(name = "money")
    public double money;

    /**
     * 1 收入, 2 提现, 3 抽成, 4 充值, 5 支付
     */
    @JSONField(name = "type")
    public int type;

    /**
     * 时间，13位时间戳
     */
    @JSONField(name = "createTime")
    public long time;
}
