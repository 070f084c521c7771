/*
 * Defines every order operation that the repository and the local cache expose, each returning an
 * RxJava 1 Observable except cacheOrder, the only method that returns nothing. Orders are
 * identified across calls by the orderUuid string, which the local implementation also uses as its
 * map key. getAppointmentToBeStart and reqHomeStatus are the only calls that take no order id, and
 * reqOrderList is the only paged call.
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

import java.util.List;

import rx.Observable;

public interface OrderSource {
    /**
     * Takes the whole entity rather than a uuid; OrderLocalSource keys it by order.uuid and
     * ignores null entities or entities whose uuid is null or zero-length.
     */
    void cacheOrder(OrderEntity order);

    Observable<CancelDesEntity> cancelDescription(String orderUuid);

    Observable<String> confirmFare(String orderUuid);

    Observable<AppointmentOrderEntity> getAppointmentToBeStart();

    Observable<OrderCostEntity> getRealtimeFare(String orderUuid);

    Observable<ComplainResultEntity> isComplain(String orderUuid);

    Observable<OrderCostEntity> orderFare(String orderUuid);

    Observable<String> payByAlipay(String orderUuid);

    Observable<String> payByBalance(String orderUuid);

    Observable<WxpayInfo> payByWechat(String orderUuid, String ip);

    /**
     * After the mileage come three address strings and then longitude before latitude as doubles;
     * reqSpecialArrive uses exactly the same parameter order.
     */
    Observable<String> reqArrive(String orderUuid, double mileage, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat);

    Observable<String> reqCancelOrder(String orderUuid, String reason);

    Observable<String> reqComplainOrder(String orderUuid, String complainReason, String complainContent);

    Observable<String> reqDepart(String orderUuid);

    Observable<OrderCostEntity> reqFareItems(String orderUuid);

    Observable<String> reqFinish(String orderUuid);

    Observable<String> reqGeton(String orderUuid, double pickupMileage);

    Observable<OrderEntity> reqGrab(String orderUuid);

    Observable<OrderHomeStatusEntity> reqHomeStatus();

    /**
     * An implementation may emit null: OrderLocalSource emits null for a uuid it never cached, so
     * a caller of that implementation must check for it.
     */
    Observable<OrderEntity> reqOrderDetail(String orderUuid);

    /**
     * forceUpdate picks the source. In OrderRepository, true reads only remote. In OrderLocalSource,
     * true returns Observable.empty() instead of the map lookup.
     */
    Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean forceUpdate);

    /**
     * The repository forwards pageNum without adjustment, so its numbering base is whatever the
     * remote source expects.
     */
    Observable<List<OrderSummaryEntity>> reqOrderList(int pageNum);

    Observable<String> reqPickUpPas(String orderUuid);

    Observable<String> reqSpecialArrive(String orderUuid, double mileage, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat);

    Observable<String> reqUpdateFare(String orderUuid, double actualFare);

    Observable<String> rushFare(String orderUuid);

    Observable<WaitFare> waitFare(String orderUuid);
}
