package com.syrelio.driver.data.entity;

/**
 * 常见问题. The app reads none of its fields.
 */
public class ProblemEntity {
}
