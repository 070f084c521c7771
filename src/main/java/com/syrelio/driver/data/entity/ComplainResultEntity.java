package com.syrelio.driver.data.entity;

/**
 * 投诉结果. The app reads none of its fields.
 */
public class ComplainResultEntity {
}
