/*
 * Turns a withdrawal record entity into a view model by a fastjson round trip, reading uuid, cash,
 * status and createTime into renamed fields.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.WithdrawaleRecordEntity;

public class WithdrawaleRecordVO {

    public static WithdrawaleRecordVO createFrom(WithdrawaleRecordEntity recordEntity) {
        // A null entity yields an empty record: cashUuid null, money 0.0, statue 0 and date 0.
        if (recordEntity == null) {
            return new WithdrawaleRecordVO();
        } else {
            return JSON.parseObject(JSON.toJSONString(recordEntity), WithdrawaleRecordVO.class);
        }
    }

    @JSONField(name = "uuid")
    public String cashUuid;

    @JSONField(name = "cash")
    public double money;

    @JSONField(name = "status")
    public int statue;

    @JSONField(name = "createTime")
    public long date;
}
