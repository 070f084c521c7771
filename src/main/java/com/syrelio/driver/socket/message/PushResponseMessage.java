/*
 * Sent back after a push arrives: pushUuid names the push being answered, and success and msg give
 * the outcome. All three are fixed at construction and have no setters.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * 推送反馈报文: acknowledges the push of this uuid.
 */
public class PushResponseMessage extends Message {
    private String pushUuid;
    private boolean success;
    private String msg;

    public PushResponseMessage(String pushUuid, boolean success, String msg) {
        super(MessageType.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
        this.success = success;
        this.msg = msg;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
