/*
 * One configuration pair; the JSON key value is read into the field valule.
 */
package com.syrelio.driver.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 系统配置项
 */
public class ConfigEntity {
    public String key;
    @JSONField(name = "value")
    public String valule;
}
