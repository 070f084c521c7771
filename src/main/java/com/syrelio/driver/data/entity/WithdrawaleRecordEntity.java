/*
 * Short withdrawal list entry: id, creation time, cash amount and status.
 */
package com.syrelio.driver.data.entity;

public class WithdrawaleRecordEntity {

	public String uuid;
	public long createTime;
	public double cash;
	public int status;
}
