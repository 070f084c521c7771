package com.syrelio.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 消息
 */
public class InformationEntity extends DataSupport {
}
