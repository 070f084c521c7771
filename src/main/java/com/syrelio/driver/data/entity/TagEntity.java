package com.syrelio.driver.data.entity;

/**
 * 评价标签 (copied into TagVO).
 */
public class TagEntity {
    public int tagCount;
    public String tagName;
}
