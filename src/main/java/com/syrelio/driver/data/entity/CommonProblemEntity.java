package com.syrelio.driver.data.entity;

/**
 * 常见问题
 */
public class CommonProblemEntity {
    public String uuid;                //问题uuid
    public String title;            //标题
    public String tag;                //标签
    public String linkUrl;            //链接
    public Long createTime;        //创建时间
    public Long updateTime;        //修改时间
    public String updater;                //修改人
    public String appid;            //appid
    /**
     * Boxed; null when absent, otherwise 1 for driver side, 2 for passenger.
     */
    public Integer identity;        //身份(1：司机端 2：乘客端)

}
