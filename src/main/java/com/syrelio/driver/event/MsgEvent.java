package com.syrelio.driver.event;

/**
 * 消息事件: 5000 a message was read (content = its uuid).
 */
public class MsgEvent {
    public int type;
    public Object content;

    public MsgEvent(int type, Object content) {
        this.type = type;
        this.content = content;
    }
}
