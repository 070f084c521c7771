package com.syrelio.driver.data.entity;

/**
 * 乘客, as an order carries it (copied into PassengerVO).
 */
public class PassengerEntity {
    public Integer sex;
    public String abortRemark;
    public String token;
    public String uuid;
    public String nickname;
    public String mobile;
    public String face;
    public Integer status;
    public Integer isFirst;
    public Double balance;
    public Integer point;
    public Integer orderCount;
}
