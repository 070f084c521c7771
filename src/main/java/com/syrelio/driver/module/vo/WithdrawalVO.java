/*
 * Builds the withdrawal view model by serializing a DriverEntity with fastjson and parsing it
 * back, mapping balance, the amount under review, fee type, fee amount, fee percent and driver
 * name by their @JSONField keys.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.DriverEntity;

import java.io.Serializable;

public class WithdrawalVO implements Serializable {

    public static WithdrawalVO createFrom(DriverEntity driverEntity) {
        if (driverEntity == null) {
            return new WithdrawalVO();
        } else {
            // Numeric fields are primitives, so a key missing from the entity reads as 0, not
            // null.
            return JSON.parseObject(JSON.toJSONString(driverEntity), WithdrawalVO.class);
        }
    }

    /**
     * 余额
     */
    @JSONField(name = "balance")
    public double balance;
    /**
     * 审核金额
     */
    @JSONField(name = "withdrawalCash")
    public double audit_money;
    /**
     * 手续费类型
     */
    @JSONField(name = "poundageType")
    public int poundageType ;
    /**
     * 手续费
     */

    @JSONField(name = "poundageMoney")
    public double poundageMoney;

    @JSONField(name = "name")
    public String driverName;

    /**
     * 手续费比例
     */
    @JSONField(name = "percent")
    public double percent;


}
