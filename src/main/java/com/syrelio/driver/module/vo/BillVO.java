/*
 * Builds the bill screen's model from a BillEntity by writing the entity to JSON and parsing it
 * back, so total and bills are filled by matching JSON names. A null entity gives a BillVO with
 * both fields null.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.BillEntity;

import java.util.List;

public class BillVO {

    public static BillVO createFrom(BillEntity billEntity) {
        if (billEntity == null) {
            return new BillVO();
        } else {
            return JSON.parseObject(JSON.toJSONString(billEntity), BillVO.class);
        }
    }

    /**
     * 合计
     */
    @JSONField(name = "total")
    public String total;

    /**
     * 账单明细
     */
    @JSONField(name = "bills")
    public List<BillIitemVO> bills;
}
