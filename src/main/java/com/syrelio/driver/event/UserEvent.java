package com.syrelio.driver.event;

/**
 * 账号事件: 2 logged out, 3 password reset.
 */
public class UserEvent {
    public int type;

    public UserEvent(int type) {
        this.type = type;
    }
}
