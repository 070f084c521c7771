package com.syrelio.driver.data.entity;

/**
 * 常见问题: the fields the help centre shows, under CommonProblemEntity's keys.
 */
public class ProblemEntity {
    public String title;            //标题
    public String linkUrl;            //链接
}
