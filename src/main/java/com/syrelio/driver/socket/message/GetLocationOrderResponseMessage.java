package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * 订单里程查询的反馈报文; handed on whole as OrderEvent 4.
 */
public class GetLocationOrderResponseMessage extends Message {
}
