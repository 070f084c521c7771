package com.syrelio.driver.data.entity;

/**
 * 考核统计 of a period: the fields the assessment screen shows.
 */
public class AssessmentEntity {
    /**
     * 完成订单数
     */
    public int orderCount;
    /**
     * 在线时长，分钟
     */
    public long onlineTime;
    /**
     * 完成率, 0 to 1
     */
    public double completeRate;
    public int cancelCount;
    public int complainCount;
    /**
     * 服务评分
     */
    public double score;
}
