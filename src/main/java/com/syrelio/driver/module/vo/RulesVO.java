/*
 * Builds a title-and-content view model from a DriverEntity by a fastjson round trip, matching
 * fields by their own names because they have no @JSONField.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.DriverEntity;

public class RulesVO {

    public static RulesVO createFrom(DriverEntity driverEntity) {
        // Null input gives an empty instance, not null.
        if (null == driverEntity) {
            return new RulesVO();
        } else {
            return JSON.parseObject(JSON.toJSONString(driverEntity), RulesVO.class);
        }
    }

    /**
     * 调查，标题
     */
    @SuppressWarnings("unused")
    public String title;

    /**
     * 调查，内容
     */
    @SuppressWarnings("unused")
    public String content;

}
