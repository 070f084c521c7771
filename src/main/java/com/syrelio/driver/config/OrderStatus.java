/*
 * Order status codes: five main statuses numbered 1 to 5, plus finer sub-statuses in the hundreds,
 * where the 900s are all cancellations.
 */
package com.syrelio.driver.config;

public interface OrderStatus {

    int ORDER_MAIN_STATUS_INITIAL = 1;
    int ORDER_MAIN_STATUS_DOING = 2;
    int ORDER_MAIN_STATUS_DONE = 3;
    int ORDER_MAIN_STATUS_PAYED = 4;
    int ORDER_MAIN_STATUS_CANCEL = 5;


    // 订单状态
    int WAIT_REPLY = 100;   //待应答
    /**
     * Codes are not declared in numeric order: 210 and 220 fall between 200 and 300. Compare or
     * sort them by value, not by the order they are declared in.
     */
    int WAIT_BEGIN_APPOINTMENT = 200;   //预约单待出发
    int DEPART = 300;   // 已出发
    int WAIT_ARRIVE_ORIGIN = 210;   //待到达出发点
    int WATI_PASSENGER_GET_ON = 220;    //待上车
    int ARRIVE_DEST = 400;      //到达目的地
    int FARE_CONFIRM = 500;     //费用确认
    int CANCEL_BY_PASSENGER_NEED_PAY = 510;     //乘客取消-需付费
    int CANCLE_BY_DRIVER_NEED_PAY = 520;        //司机取消-需付费
    int COMPLETE_WITHOUT_EVALUATE = 600;       //已完单未评价
    int COMPLETE = 610;         //已完单
    int CANCEL_BEFORE_ACCEPT = 900;     //接单前取消
    int CANCEL_BY_PASSENGER_BEFORE_ARRIVE_START = 901;      //乘客取消-到达出发点前
    int CANCEL_BY_PASSENGER_AFTER_ARRIVE_START = 902;       //乘客取消-到达出发点后
    int CANCEL_BY_DRIVER = 910;         //司机取消
    int CANCEL_NO_ANSWER = 980;         //无应答取消
    int CANCEL_BY_SYSTEM = 990;         //系统取消
}
