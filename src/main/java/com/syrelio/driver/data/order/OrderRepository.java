/*
 * Serves driver-side order operations by handing nearly every call straight to the remote source
 * and returning its Observable unchanged. Order details are the exception: reqOrderDetail first
 * asks the in-memory local source, falls back to the remote source only when no cached entity
 * comes back, and writes each remote result into the local map. Both sources are injected through
 * the constructor, and the class holds no other state, so the local map is the only data shared
 * across calls.
 */
package com.syrelio.driver.data.order;

import com.syrelio.driver.data.entity.AppointmentOrderEntity;
import com.syrelio.driver.data.entity.CancelDesEntity;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrderRepository implements OrderSource {
    /**
     * Read first by the one-argument reqOrderDetail, and written through the doOnNext hooks on
     * remote detail results in both reqOrderDetail overloads.
     */
    OrderLocalSource mLocalSource;
    /**
     * Every method other than cacheOrder and the cache-first reqOrderDetail delegates to this
     * source alone, so whatever it emits, errors included, reaches subscribers unchanged.
     */
    OrderRemoteSource mRemoteSource;

    @Inject
    public OrderRepository(OrderLocalSource localSource, OrderRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    @Override
    public void cacheOrder(OrderEntity order) {

    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return mRemoteSource.cancelDescription(orderUuid);
    }

    @Override
    public Observable<String> confirmFare(String orderUuid) {
        return mRemoteSource.confirmFare(orderUuid);
    }

    @Override
    public Observable<AppointmentOrderEntity> getAppointmentToBeStart() {
        return mRemoteSource.getAppointmentToBeStart();
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mRemoteSource.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return mRemoteSource.isComplain(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mRemoteSource.orderFare(orderUuid);
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        return mRemoteSource.payByAlipay(orderUuid);
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        return mRemoteSource.payByBalance(orderUuid);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid, String ip) {
        return mRemoteSource.payByWechat(orderUuid, ip);
    }

    @Override
    public Observable<String> reqArrive(String orderUuid, double mileage, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat) {
        // Arguments are forwarded in their declared order. mileage, destLng and destLat are
        // separate values and must not be swapped.
        return mRemoteSource.reqArrive(orderUuid, mileage, destAddress, destDetailAddress, destCity, destLng, destLat);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String reason) {
        return mRemoteSource.reqCancelOrder(orderUuid, reason);
    }

    @Override
    public Observable<String> reqComplainOrder(String orderUuid, String complainReason, String complainContent) {
        return mRemoteSource.reqComplainOrder(orderUuid, complainReason, complainContent);
    }

    @Override
    public Observable<String> reqDepart(String orderUuid) {
        return mRemoteSource.reqDepart(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return mRemoteSource.reqFareItems(orderUuid);
    }

    @Override
    public Observable<String> reqFinish(String orderUuid) {
        return mRemoteSource.reqFinish(orderUuid);
    }

    @Override
    public Observable<String> reqGeton(String orderUuid, double pickupMileage) {
        // pickupMileage is forwarded unchanged.
        return mRemoteSource.reqGeton(orderUuid, pickupMileage);
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderUuid) {
        return mRemoteSource.reqGrab(orderUuid);
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mRemoteSource.reqHomeStatus();
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid) {
        Observable<OrderEntity> local = mLocalSource.reqOrderDetail(orderUuid);
        // doOnNext stores each fetched entity before it reaches takeFirst, so the cache is
        // refreshed as part of the same emission; cacheOrder itself drops null entities and those
        // without a uuid.
        Observable<OrderEntity> remote = mRemoteSource.reqOrderDetail(orderUuid)
                .doOnNext(mLocalSource::cacheOrder);
        // concat subscribes to remote only after local completes, and takeFirst unsubscribes as
        // soon as a non-null entity passes. Example: uuid A is cached, so local emits its entity,
        // takeFirst takes it and remote is never subscribed. Uuid B is not cached, so local emits
        // null, the predicate rejects it, concat moves on to remote, and the fetched entity is
        // cached and emitted. If remote also yields nothing non-null, the stream completes empty
        // rather than erroring.
        return Observable.concat(local, remote).takeFirst(orderEntity -> orderEntity != null);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean forceUpdate) {
        // When forceUpdate is true the local map is not read
        // at all, but the remote result still has cacheOrder attached.
        if (forceUpdate) {
            // Going straight to remote means an older cached entity can never be returned here,
            // while the fetched result still replaces it in the cache.
            return mRemoteSource.reqOrderDetail(orderUuid)
                    .doOnNext(mLocalSource::cacheOrder);
        } else {
            // Uses the cache-first chain above, so a cached entity is returned without a remote
            // call.
            return reqOrderDetail(orderUuid);
        }
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int pageNum) {
        return mRemoteSource.reqOrderList(pageNum);
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid) {
        return mRemoteSource.reqPickUpPas(orderUuid);
    }

    @Override
    public Observable<String> reqSpecialArrive(String orderUuid, double mileage, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat) {
        return mRemoteSource.reqSpecialArrive(orderUuid, mileage, destAddress, destDetailAddress, destCity, destLng, destLat);
    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double actualFare) {
        return mRemoteSource.reqUpdateFare(orderUuid, actualFare);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return mRemoteSource.rushFare(orderUuid);
    }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return mRemoteSource.waitFare(orderUuid);
    }


}
