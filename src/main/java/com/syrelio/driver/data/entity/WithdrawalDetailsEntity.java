/*
 * Full record of one withdrawal: cash amount, pay-side and collect-side account details, handler,
 * reason, serial number and status.
 */
package com.syrelio.driver.data.entity;

import java.util.Date;

public class WithdrawalDetailsEntity {
	
	public String uuid;
	public String userUuid;
	public Double cash;
	public String payType;
	public String payAccount;
	public String payName;
	public String handlingBy;
	/**
	 * Unlike the long timestamps below, the handling time is a java.util.Date.
	 */
	public Date handlingOn;
	public int collectType;
	public String collectAccount;
	public String collectName;
	public String reason;
	public String serialNum;
	public Integer status;
	public long createTime;
	public long updateTime;
	public String updater;
}
