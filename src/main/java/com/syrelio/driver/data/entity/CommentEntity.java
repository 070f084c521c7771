package com.syrelio.driver.data.entity;

/**
 * 乘客评价: the fields the evaluation screen shows.
 */
public class CommentEntity {
    /**
     * 评分
     */
    public int score;
    public String content;
    public long createTime;
}
