/*
 * Builds the driver profile view model by serializing a DriverEntity to JSON with fastjson and
 * parsing it back, so each field is filled from the entity's JSON key named in its @JSONField
 * annotation.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.DriverEntity;

public class MineVO {

    public static MineVO createFrom(DriverEntity driverEntity) {
        // A null entity yields an empty instance rather than null, so callers can read fields
        // directly; every String field is then null.
        if (driverEntity == null) {
            return new MineVO();
        } else {
            return JSON.parseObject(JSON.toJSONString(driverEntity), MineVO.class);
        }
    }

    /**
     * 头像
     */
    @JSONField(name = "face")
    public String driverAvatar;
    /**
     * 车牌号
     */
    @JSONField(name = "plateNum")
    public String licencePlate;

    /**
     * 车品牌
     */
    @JSONField(name = "brandName")
    public String brandName;

    /**
     * 车颜色
     */
    @JSONField(name = "carColor")
    public String carColor;

    /**
     * 车等级
     */
    @JSONField(name = "carLevelName")
    public String carLevelName;

    /**
     * 车型
     */
    @JSONField(name = "shortName")
    public String shortName;

    /**
     * 司机名字
     */
    @JSONField(name = "name")
    public String driverName;
}
