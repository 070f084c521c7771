/*
 * Holds the cancellation description as one CancelDesVO, returned by getData.
 */
package com.syrelio.driver.data.entity;

import com.syrelio.driver.module.vo.CancelDesVO;

/**
 * 取消订单说明
 */
public class CancelDesEntity {
    public CancelDesVO data;

    public CancelDesVO getData() {
        return data;
    }
}
