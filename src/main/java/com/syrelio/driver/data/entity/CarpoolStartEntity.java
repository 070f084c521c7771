/*
 * Holds a departure city, its distance value and business circle.
 */
package com.syrelio.driver.data.entity;

/**
 * 城市数据
 */
public class CarpoolStartEntity {
    public String originCity;        //出发城市
    public String originCityId;        //出发城市距离值
    public String originBuscircle;     //商圈
}
