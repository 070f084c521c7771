package com.syrelio.driver.data.entity;

/**
 * 拼车评价
 */
public class EvaluationEntity {
}
