package com.syrelio.driver.data.entity;

/**
 * 收入
 */
public class IncomeEntity {

}
