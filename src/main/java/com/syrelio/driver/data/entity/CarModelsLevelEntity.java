package com.syrelio.driver.data.entity;

/***
 *	车辆类型
 */

public class CarModelsLevelEntity {

    /**
     * Every field is boxed, so any value the server omits stays null; check before unboxing.
     */
    public Double beyondTimeFare;        //超时车费
    public String carLevelName;        //车辆等级名称
    public Long createTime;        //创建时间
    public Integer freeWaitTime;        //免费等待市场
    public Double haulBackTrip;        //是否包回
    public Double haulBackTripFare;    //包回里程费用
    public Double nightTripFare;        //是否计算夜间车费
    public Integer startDuration;    //起步时长
    public Double startFare;        //起步价范围
    public Double startTrip;        //起步里程
    public Integer status;                //是否禁用
    public Long updateTime;        //更新时间
    public String updater;                //更新人
    public String uuid;                //车辆等级uuid
    /**
     * The night time range is kept as raw text and is not parsed here.
     */
    public String nightTimeStr;        //夜间时间
    public Double beyondWaitFare;    //超时等待费用
    public Double beyondTripFare;    //超公里费用
    public String appid;

}
