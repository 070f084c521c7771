/*
 * Account states, each carrying the integer code that getValue returns; the codes run 1 to 3 in
 * declaration order.
 */
package com.syrelio.driver.config;

public enum AccoutStatus {

    // 账户状态
    NORMAL(1),          //正常
    DISABLE_LONG(2),    //长期封禁
    DISABLE_SHORT(3);   // 短期封禁


    private int value;

    AccoutStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
