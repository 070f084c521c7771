/*
 * Builds the driver wallet view model by serializing a DriverEntity to JSON and parsing it back,
 * matching keys to the @JSONField names.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.DriverEntity;

public class MyWalletVO {

    public static MyWalletVO createFrom(DriverEntity driverEntity) {
        if (driverEntity == null) {
            return new MyWalletVO();
        } else {
            // If a key is absent from the entity, balance stays 0.0 and canWishdraw and
            // poundageTitle stay null, so callers must handle a null canWishdraw apart from 1 and
            // -1.
            return JSON.parseObject(JSON.toJSONString(driverEntity), MyWalletVO.class);
        }
    }

    /**
     * 剩余金额
     */
    @JSONField(name = "balance")
    public double balance;

    /**
     * 是否可以提现
     * 1.可以 -1.不可以, 当前存在待审核状态无法继续提现
     */
    @JSONField(name = "canWishdraw")
    public Integer canWishdraw;

    /**
     * 判断用户是否开启平台抽成模式
     *
     * <p>为空没有抽成(未获取到或者抽成数值=0),为数值则展示文案</p>
     */
    @JSONField(name = "poundageTitle")
    public String poundageTitle;

}
