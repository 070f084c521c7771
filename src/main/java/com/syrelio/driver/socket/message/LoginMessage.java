package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * 登录报文: who logs in, with the token of the HTTP login.
 */
public class LoginMessage extends Message {

    public enum From {
        DRIVER
    }

    private From from;

    public LoginMessage(From from) {
        super(MessageType.LOGIN);
        this.from = from;
    }

    public From getFrom() {
        return from;
    }
}
