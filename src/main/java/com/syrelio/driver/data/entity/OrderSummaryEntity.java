package com.syrelio.driver.data.entity;

/**
 * 订单概览
 */
public class OrderSummaryEntity {

    public String uuid;      //订单唯一标识
    public Integer mainStatus;      //订单大状态
    public String originAddress; //出发地
    public String destAddress;  //目的地
    public Long deparTime;    //出发时间，13位时间戳
    public Integer typeTrip;      //行程类型，1:即时 2:预约
    public Integer typeTime;     //时间类型，1:实时 2:预定 3:接机 4:送机
    public Float totalFare;     //应付金额
    /**
     * Codes are not contiguous; 14 means arrived at the destination with metering ended.
     */
    public Integer subStatus;     //司机端自定义0:已接单  1:接乘客    5:已到达起点 6:开始计程 14:已到达终点计程结束
    public Integer actualPasNum;

}
