package com.syrelio.driver.event;

/**
 * 登录页的界面事件: 1 refresh the view.
 */
public class UIEvent {
    public int type;

    public UIEvent(int type) {
        this.type = type;
    }
}
