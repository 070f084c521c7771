/*
 * Carpool route with origin and destination city and business-area ids and names, position and
 * date types, and day and night prices. Extending LitePal's DataSupport lets instances be saved to
 * and queried from the local database.
 */
package com.syrelio.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 路线数据
 */

public class RouteEntity extends DataSupport{

    public String uuid;
    public String updateTime;
    public String updater;
    public int status;
    public long dearptime;
    public long createTime;
    public String appid;
    public String originCityId;
    public String destCityId;
    public String originCityUuid;
    public String originCity;
    public String originBuscircleUuid;
    public String originBuscircle;
    public String destCityUuid;
    public String destCity;
    public String destBuscircleUuid;
    public String destBuscircle;
    public int originPositionType;
    public int destPositionType;
    public int dateType;
    public double nightPrice;
    public double dayPrice;
    public String nightTime;
}
