package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.MessageEntity;

import java.io.Serializable;

/**
 * One message of the message centre. Travels to the detail screen as the Serializable "msg" extra.
 */
public class MessageItemVO implements Serializable {

    public static MessageItemVO createFrom(MessageEntity messageEntity) {
        if (messageEntity == null) {
            return new MessageItemVO();
        } else {
            return JSON.parseObject(JSON.toJSONString(messageEntity), MessageItemVO.class);
        }
    }

    public String uuid;

    public String title;

    public String content;

    /**
     * 1 未读, 2 已读
     */
    public int status;

    /**
     * 1 文本, 2 链接
     */
    public int sendType;

    public String linkUrl;

    public long sendTime;
}
