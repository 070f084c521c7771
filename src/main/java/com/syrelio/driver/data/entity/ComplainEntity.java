package com.syrelio.driver.data.entity;

/**
 * 投诉原因. The app reads none of its fields.
 */
public class ComplainEntity {
}
