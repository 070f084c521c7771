package com.syrelio.driver.data.entity;

/**
 * 司机首页今日数据 (copied into HomePageVO).
 */
public class HomeEntity {
    public Integer orderCount;
    public Double orderIncome;
    /**
     * 在线时长，分钟
     */
    public Long onlineTime;
}
