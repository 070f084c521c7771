package com.syrelio.driver.data.duty;

import com.syrelio.driver.data.entity.OrderListenerEntity;

import rx.Observable;

/**
 * `上下班`数据仓库
 */

public interface DutySource {
    /**
     * 设置听单
     */
    Observable<OrderListenerEntity> reqListenerSetting(String orderTypes);

    /**
     * 获取司机听单设置
     */
    OrderListenerEntity getListenerSetting(String driverUuid);

    /**
     * 保存听单设置
     */
    void saveListenerSetting(String driverUuid, OrderListenerEntity setting);

    /**
     * @param isForceRefresh true: remote, false: local
     */
    Observable<String> reqDutyStatus(boolean isForceRefresh);

    /**
     * Request to off duty.
     */
    Observable<String> reqOffDuty(double lng, double lat);

    /**
     * Request to on duty.
     */
    Observable<String> reqOnDuty(double lng, double lat);

    /**
     * 保存听单设置
     */
    Observable<String> reqSaveListenerSetting(int remindType, String appointTimeStart, String appointTimeEnd);

    /**
     * Changes only the locally held flag; no request is sent, so it may differ from the server
     * until the next reqDutyStatus.
     */
    void setIsOnDuty(Boolean isOnDuty);
}
