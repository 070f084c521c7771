package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 评价数据: the fields the evaluation screen shows.
 */
public class EvaluateEntity {
    /**
     * 评分
     */
    public double score;
    /**
     * 评价标签 (copied into TagVO)
     */
    public List<TagEntity> tags;
}
