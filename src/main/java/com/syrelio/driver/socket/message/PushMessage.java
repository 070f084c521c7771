package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * 推送报文: content is the JSON text of a SocketPushContent.
 */
public class PushMessage extends Message {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
