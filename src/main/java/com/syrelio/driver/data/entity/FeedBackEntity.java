package com.syrelio.driver.data.entity;

/**
 * 意见反馈. The app reads none of its fields.
 */
public class FeedBackEntity {
}
