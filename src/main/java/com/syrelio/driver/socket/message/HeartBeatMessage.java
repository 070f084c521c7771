/*
 * A keep-alive frame of type HEART_BEAT that carries only the driver's uuid, which is set once in
 * the constructor.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * 心跳报文
 */
public class HeartBeatMessage extends Message {
    private String driverUuid;

    public HeartBeatMessage(String driverUuid) {
        super(MessageType.HEART_BEAT);
        this.driverUuid = driverUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }
}
