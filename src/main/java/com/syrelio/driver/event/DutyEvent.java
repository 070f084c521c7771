package com.syrelio.driver.event;

/**
 * 出车状态: 1 on duty, 2 off duty.
 */
public class DutyEvent {
    public int type;

    public DutyEvent(int type) {
        this.type = type;
    }
}
