/*
 * Implements DutySource by forwarding the on-duty, off-duty, duty-status and reminder-setting
 * requests straight to DriverApi and returning its Observable unchanged. The status request also
 * reads the driver type from UserRepository at the time of the call. Both collaborators are
 * supplied through the injected constructor.
 */
package com.syrelio.driver.data.duty.remote;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.data.duty.DutySource;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

import rx.Observable;

public class DutyRemoteSource implements DutySource {

    DriverApi mDriverApi;
    UserRepository mUserRepository;

    @Inject
    public DutyRemoteSource(DriverApi driverApi, UserRepository repository) {
        mDriverApi = driverApi;
        mUserRepository = repository;
    }

    @Override
    public Observable<String> reqOnDuty(double lng, double lat) {
        // Both duty calls pass longitude before latitude, in the order DriverApi takes them;
        // swapping them would send a wrong position.
        return mDriverApi.goOnWork(lng, lat);
    }

    @Override
    public Observable<String> reqOffDuty(double lng, double lat) {
        return mDriverApi.goOffWork(lng, lat);
    }

    @Override
    public Observable<String> reqDutyStatus(boolean refresh) {
        // The driver type is read on each call rather than stored, so the next status request uses
        // whatever the repository holds then.
        return mDriverApi.checkWorkStatus(mUserRepository.getDriverType());
    }

    @Override
    public Observable<String> reqSaveListenerSetting(int remindType, String appointTimeStart, String appointTimeEnd) {
        return mDriverApi.setRemind(remindType, appointTimeStart, appointTimeEnd);
    }

    @Override
    public Observable<OrderListenerEntity> reqListenerSetting(String data) {
        return null;
    }

    @Override
    public OrderListenerEntity getListenerSetting(String driverUuid) {
        return null;
    }

    @Override
    public void saveListenerSetting(String driverUuid, OrderListenerEntity entity) {

    }

    @Override
    public void setIsOnDuty(Boolean isOnDuty) {

    }

}
