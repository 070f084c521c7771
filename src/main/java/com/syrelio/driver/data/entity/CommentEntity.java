package com.syrelio.driver.data.entity;

/**
 * 乘客评价. The app reads none of its fields.
 */
public class CommentEntity {
}
