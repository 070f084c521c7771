/*
 * Holds a passenger's profile and order data as public Serializable fields, with a helper that
 * gives the last four characters of the mobile number.
 */
package com.syrelio.driver.module.vo;

import java.io.Serializable;

public class PassengerVO implements Serializable {

    /**
     * 乘客用户的性别 0:默认 1:女 2:男
     */
    public Integer sex;
    public String abortRemark;
    public String token;

    /**
     * 乘客uuid
     */
    public String uuid;

    /**
     * 乘客昵称
     */
    public String nickname;

    /**
     * 乘客电话
     */
    public String mobile;

    /**
     * 乘客头像
     */
    public String face;

    /**
     * 乘客状态 1未上车
     */
    public Integer status;

    /**
     * 是否是首单标识
     */
    public Integer isFirst;

    /**
     * 余额
     */
    public Double balance;

    /**
     * 信誉分
     */
    public Integer point;

    /**
     * 订单数
     */
    public Integer orderCount;

    /**
     * 获取乘客手机号后四位
     */
    public String getPassengerPhoneEnd() {
        // A missing number gives an empty string, never null.
        if (mobile == null) {
            return "";
        }
        // Numbers of four characters or fewer are returned whole, which also keeps substring from
        // getting a negative start index.
        if (mobile.length() <= 4)
            return mobile;
        // Example: "12345678901" has length 11, so substring(7, 11) returns "8901".
        return mobile.substring(mobile.length() - 4, mobile.length());
    }
}
