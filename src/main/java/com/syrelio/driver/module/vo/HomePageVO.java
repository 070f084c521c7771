/*
 * Today's figures for the home page, copied from a HomeEntity by a fastjson round trip, so each
 * field is filled from the entity property of the same JSON name. A null entity yields an object
 * whose three fields are all null.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.HomeEntity;

public class HomePageVO {

    public static HomePageVO createFrom(HomeEntity homeEntity) {
        if (homeEntity == null) {
            return new HomePageVO();
        } else {
            return JSON.parseObject(JSON.toJSONString(homeEntity), HomePageVO.class);
        }
    }

    /**
     * 今日接单数
     */
    @JSONField(name = "orderCount")
    public Integer orderCount;

    /**
     * 今日流水
     */
    @JSONField(name = "orderIncome")
    public Double orderIncome;

    /**
     * 今日在线时长，分钟
     */
    @JSONField(name = "onlineTime")
    public Long onlineTime;

    /**
     * Online time as text, e.g. 150 minutes gives "2小时30分钟" and 45 gives "45分钟".
     */
    public String getStrOnlineTime() {
        // A null onlineTime counts as zero, so the text is then "0分钟" rather than an unboxing
        // error.
        long minutes = onlineTime == null ? 0 : onlineTime;
        if (minutes >= 60) {
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }
}
