package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 账单: the total of the period and its rows (copied into BillVO).
 */
public class BillEntity {
    public String total;
    public List<BillItemEntity> bills;
}
