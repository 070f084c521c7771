package com.syrelio.driver.data.entity;

/**
 * 考核统计. The app reads none of its fields.
 */
public class AssessmentEntity {
}
