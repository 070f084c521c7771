/*
 * Keeps order entities in memory, keyed by uuid, so OrderRepository can answer detail requests
 * without calling the remote source. cacheOrder fills the map and the two reqOrderDetail overloads
 * read it; no other method touches the map. The map lives only as long as this instance, so
 * entries carry over between calls only while the same instance is reused.
 */
package com.syrelio.driver.data.order.local;

import android.text.TextUtils;

import com.syrelio.driver.data.entity.AppointmentOrderEntity;
import com.syrelio.driver.data.entity.CancelDesEntity;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.data.order.OrderSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class OrderLocalSource implements OrderSource {
    /**
     * An entry stays until a later cacheOrder with the same uuid replaces it; nothing in this
     * class removes entries.
     */
    private Map<String, OrderEntity> mOrders = new HashMap<>();

    @Inject
    public OrderLocalSource() {
    }

    @Override
    public void cacheOrder(OrderEntity order) {
        // TextUtils.isEmpty is true for both a null and a zero-length uuid, so every key stored in
        // the map is a non-empty string.
        if (order != null && !TextUtils.isEmpty(order.uuid)) {
            // put overwrites any earlier entity for the same uuid, so the most recently cached
            // detail is the one returned.
            mOrders.put(order.uuid, order);
        }
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> confirmFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<AppointmentOrderEntity> getAppointmentToBeStart() {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid, String ip) {
        return null;
    }

    @Override
    public Observable<String> reqArrive(String orderUuid, double mileage, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat) {
        return null;
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String reason) {
        return null;
    }

    @Override
    public Observable<String> reqComplainOrder(String orderUuid, String complainReason, String complainContent) {
        return null;
    }

    @Override
    public Observable<String> reqDepart(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> reqFinish(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> reqGeton(String orderUuid, double pickupMileage) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return null;
    }

    /**
     * The map is read when this method is called, not at subscription, so an entity cached after
     * the call but before subscribing is not seen by this Observable.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid) {
        // mOrders.get yields null for a uuid that was never cached, and that null is passed to
        // Observable.just. OrderRepository screens null entities out.
        return Observable.just(mOrders.get(orderUuid));
    }

    /**
     * With forceUpdate true this completes without emitting anything, so a concat built on it
     * moves straight on to the next source.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean forceUpdate) {
        // forceUpdate true skips the map entirely. false does the same lookup as the one-argument
        // overload.
        return forceUpdate ?
                Observable.empty()
                : Observable.just(mOrders.get(orderUuid));
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int pageNum) {
        return null;
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid) {
        return null;
    }


    @Override
    public Observable<String> reqSpecialArrive(String orderUuid, double mileage, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat) {
        return null;
    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double actualFare) {
        return null;
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return null;
    }
}
