package com.syrelio.driver.module.vo;

/**
 * 取消说明, handed out by CancelDesEntity.getData().
 */
public class CancelDesVO {

    /**
     * 说明内容
     */
    public String content;
}
