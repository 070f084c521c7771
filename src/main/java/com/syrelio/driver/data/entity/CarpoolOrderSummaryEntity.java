/*
 * Short carpool order record for lists: departure, route endpoints, seat counts, status codes and
 * total fare. Every field is boxed or a string, so any may be null.
 */
package com.syrelio.driver.data.entity;

/**
 * 拼车订单概览
 */
public class CarpoolOrderSummaryEntity {

    public String uuid;
    public Long deparTime;   //13位时间戳
    public String originCity;
    public String destCity;
    public String originBuscircle;
    public String destBuscircle;
    public Integer seat; 			//已经约的座位，
    public Integer resSeat;    		//可预定座位  公式：可预约座位 = 总座位 - 已预约座位
    public Integer subStatus;
    public Integer typeTrip;
    public Integer typeTime;
    public Float totalFare;
}
