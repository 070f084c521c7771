/*
 * Tracks the driver's on or off duty state by combining a local flag store with remote requests.
 * Duty status is read locally first and fetched remotely only when nothing is held locally. Going
 * on or off duty asks the server first, then updates the local flag and posts a DutyEvent on the
 * default EventBus. Listener settings are saved and read locally by driver id, while changes to
 * them are sent to the remote source.
 */
package com.syrelio.driver.data.duty;

import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.event.DutyEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Singleton
public class DutyRepository implements DutySource {
    private DutyLocalSource mLocalSource;
    private DutyRemoteSource mRemoteSource;

    @Inject
    public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    // "2" means the driver is on duty
    final void applyDutyStatus(String state) {
        // Any other value, null included, stores false, because "2".equals(null) returns false
        // instead of throwing.
        mLocalSource.setIsOnDuty("2".equals(state));
    }

    @Override
    public OrderListenerEntity getListenerSetting(String driverUuid) {
        return mLocalSource.getListenerSetting(driverUuid);
    }

    @Override
    public Observable<String> reqDutyStatus(boolean isForceRefresh) {
        if (isForceRefresh) {
            // A forced refresh returns the server answer as it is, without applyDutyStatus, so the
            // local flag keeps its old value.
            return mRemoteSource.reqDutyStatus(true);
        }

        // Uses the locally held status; only when none is held (local emits nothing) is the server
        // asked, and its answer is written back locally through applyDutyStatus.
        return mLocalSource.reqDutyStatus(false)
                .switchIfEmpty(mRemoteSource.reqDutyStatus(true).doOnNext(DutyRepository.this::applyDutyStatus));
    }

    @Override
    public Observable<OrderListenerEntity> reqListenerSetting(String orderTypes) {
        return mRemoteSource.reqListenerSetting(orderTypes);
    }

    @Override
    public Observable<String> reqOffDuty(double lng, double lat) {
        return mRemoteSource.reqOffDuty(lng, lat)
                .doOnNext(reply -> {
                    // This runs only when the server emits a reply, so on an error neither the
                    // flag nor the event changes. The flag is written before the event is posted,
                    // so subscribers that read local state already see the new value.
                    mLocalSource.setIsOnDuty(false);
                    EventBus.getDefault().post(new DutyEvent(2));
                });
    }

    @Override
    public Observable<String> reqOnDuty(double lng, double lat) {
        return mRemoteSource.reqOnDuty(lng, lat)
                .doOnNext(reply -> {
                    mLocalSource.setIsOnDuty(true);
                    EventBus.getDefault().post(new DutyEvent(1));
                });
    }

    @Override
    public Observable<String> reqSaveListenerSetting(int remindType, String appointTimeStart, String appointTimeEnd) {
        return mRemoteSource.reqSaveListenerSetting(remindType, appointTimeStart, appointTimeEnd);
    }

    @Override
    public void saveListenerSetting(String driverUuid, OrderListenerEntity setting) {
        mLocalSource.saveListenerSetting(driverUuid, setting);
    }

    @Override
    public void setIsOnDuty(Boolean isOnDuty) {
        mLocalSource.setIsOnDuty(isOnDuty);
    }
}
