package com.syrelio.driver.data.entity;

/**
 * 消息 (copied into MessageItemVO).
 */
public class MessageEntity {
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
