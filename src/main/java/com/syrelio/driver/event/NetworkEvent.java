/*
 * Carries only a network-state code, stored as passed with no range check.
 */
package com.syrelio.driver.event;

/**
 * 网络状态: 1 connected, 2 lost.
 */
public class NetworkEvent {
    public int type;

    public NetworkEvent(int type) {
        this.type = type;
    }
}
