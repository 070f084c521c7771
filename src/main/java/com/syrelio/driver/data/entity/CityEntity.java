/*
 * Holds only a departure city name, as a string.
 */
package com.syrelio.driver.data.entity;

/**
 * 城市数据
 */
public class CityEntity {
    public String originCity;        //出发城市
}
