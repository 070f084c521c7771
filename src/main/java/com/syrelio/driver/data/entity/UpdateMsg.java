package com.syrelio.driver.data.entity;

/**
 * 消息状态更新结果. The app reads none of its fields.
 */
public class UpdateMsg {
}
