package com.syrelio.driver.data.entity;

/**
 * 评价数据. The app reads none of its fields.
 */
public class EvaluateEntity {
}
