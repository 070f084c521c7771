package com.syrelio.driver.config;

/**
 * time_type(出行类型)
 * 1 即时
 * 2 预约
 * 3 全日包车
 * 4 半日包车
 */
public interface TimeType {

    int REALTIME = 1;
    int APPOINTMENT = 2;
    int DAILY_RENT = 3;
    int HALF_DAY_RENT = 4;
    int MOVE = 7;
}
