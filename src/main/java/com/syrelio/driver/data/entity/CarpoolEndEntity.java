package com.syrelio.driver.data.entity;

/**
 * 拼车目的地信息
 */
public class CarpoolEndEntity {
    public String uuid;                    //uuid
    public String updateTime;            //更新时间
    public String updater;                //更新人
    /**
     * Status, times and city distance values arrive as strings and must be parsed before comparing
     * or computing fares.
     */
    public String status;                //状态(0：有效 1：无效)
    public String createTime;            //创建时间
    public String appid;                //appid
    public String originCityId;            //出发城市距离值,用于计算预估费用
    public String destCityId;            //目的地城市距离值,用于计算预估费用
    public String originCity;            //出发地
    public String destCity;                //目的地
    public String originCityUuid;        //出发地uuid
    public String destCityUuid;            //目的地uuid
    public String originBuscircle;            //区县
    public String originBuscircleUuid;        //区县uuid
    public String destBuscircle;            //商圈
    public String destBuscircleUuid;        //目的地商圈uuid
    public String originPositionType;    //出发地地点类型
    public String destPositionType;        //目的地地点类型(链接《拼车地点类型表》:)
    /**
     * Boxed Integer: null when absent, which differs from 0 meaning non-working day.
     */
    public Integer dateType;            //日期类型(0：非工作日 1：工作日)
    public Double nightPrice;        //夜间价格
    public Double dayPrice;            //常规价格
    public String nightTime;        //夜间分段

}
