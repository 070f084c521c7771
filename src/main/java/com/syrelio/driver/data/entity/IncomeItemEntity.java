package com.syrelio.driver.data.entity;

/**
 * 收入细节
 */
public class IncomeItemEntity {

}
