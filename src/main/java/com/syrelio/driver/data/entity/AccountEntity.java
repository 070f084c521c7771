package com.syrelio.driver.data.entity;

/**
 * 用户信息
 */
public class AccountEntity {
    /**
     * Boxed Integer, so this stays null when the server omits it.
     */
    public Integer type;            //类型，司机端为B端  0：内部员工 1：车队老板 2：司机
}
