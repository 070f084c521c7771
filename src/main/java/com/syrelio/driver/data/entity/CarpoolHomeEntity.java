/*
 * Carpool home summary: total income, done-order count, cutoff date and order summaries.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 拼车首页
 */
public class CarpoolHomeEntity {

    public Double totalIncome;      //收入
    public Integer totalOrderDone;   //指标
    public List<CarpoolOrderSummaryEntity> orderList;
    public Long date;             //截止日期


}
