package com.syrelio.driver.data.duty.local;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.duty.DutySource;
import com.syrelio.driver.data.entity.OrderListenerEntity;

import javax.inject.Inject;

import rx.Observable;

/**
 * 本地数据源: the on-duty flag last known and the order-reminder settings, kept in SP.
 */
public class DutyLocalSource implements DutySource {
    private static final String ON_DUTY = "on_duty";
    private static final String LISTENER_SETTING = "listener_setting_";
    private SP mSP;

    @Inject
    public DutyLocalSource(SP sp) {
        mSP = sp;
    }

    @Override
    public Observable<OrderListenerEntity> reqListenerSetting(String orderTypes) {
        return null;
    }

    /**
     * The setting saved under the key, or the default one (remind of every order) when none is.
     */
    @Override
    public OrderListenerEntity getListenerSetting(String driverUuid) {
        OrderListenerEntity setting = mSP.getObject(LISTENER_SETTING + driverUuid, OrderListenerEntity.class);
        return setting != null ? setting : new OrderListenerEntity();
    }

    @Override
    public void saveListenerSetting(String driverUuid, OrderListenerEntity setting) {
        mSP.putObject(LISTENER_SETTING + driverUuid, setting);
    }

    /**
     * The held status as the server words it ("2" on duty, "1" off duty); nothing while none is
     * held.
     */
    @Override
    public Observable<String> reqDutyStatus(boolean isForceRefresh) {
        Boolean onDuty = mSP.getObject(ON_DUTY, Boolean.class);
        if (onDuty == null) {
            return Observable.empty();
        }
        return Observable.just(onDuty ? "2" : "1");
    }

    @Override
    public Observable<String> reqOffDuty(double lng, double lat) {
        return null;
    }

    @Override
    public Observable<String> reqOnDuty(double lng, double lat) {
        return null;
    }

    @Override
    public Observable<String> reqSaveListenerSetting(int remindType, String appointTimeStart, String appointTimeEnd) {
        return null;
    }

    @Override
    public void setIsOnDuty(Boolean isOnDuty) {
        mSP.putObject(ON_DUTY, isOnDuty);
    }
}
