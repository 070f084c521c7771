package com.syrelio.driver.data.entity;

/**
 * 账单细节
 */
public class BillItemEntity {

    public double money;				//金额
    /**
     * Primitive int, so a missing type reads as 0, meaning outgoing.
     */
    public int type;					//B端类型，0：出账 1：进账
    public long createTime;

}
