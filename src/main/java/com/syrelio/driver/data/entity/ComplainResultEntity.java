package com.syrelio.driver.data.entity;

/**
 * 投诉结果: isComplain 1 when the order was complained about, with the complaint's contents and
 * how far it was handled.
 */
public class ComplainResultEntity {
    public int isComplain;
    public String contents;
    public String result;
}
