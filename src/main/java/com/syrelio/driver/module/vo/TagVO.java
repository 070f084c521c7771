/*
 * Converts a TagEntity into a tag view model by a fastjson round trip, reading tagCount into
 * number and tagName into title.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.TagEntity;

public class TagVO {

    public static TagVO createFrom(TagEntity tagEntity) {
        // Null gives an empty tag, with number 0 and title null.
        if (tagEntity == null) {
            return new TagVO();
        } else {
            return JSON.parseObject(JSON.toJSONString(tagEntity), TagVO.class);
        }
    }

    /**
     * 选取次数
     */
    @JSONField(name = "tagCount")
    public int number;

    /**
     * 标签名
     */
    @JSONField(name = "tagName")
    public String title;
}
