/*
 * Serves order requests by passing each call straight to OrderApi and returning its Observable
 * unchanged, with no caching or mapping. Many calls first build a path segment from the current
 * driver type through getApiPath, which asks UserRepository on every request. The cancel,
 * complaint, fare-item, fare, payment, complaint-result and appointment calls send no path
 * segment. cacheOrder does nothing, and reqOrderDetail with forceUpdate simply calls the
 * one-argument overload.
 */
package com.syrelio.driver.data.order.remote;

import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.config.DriverType;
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
import com.syrelio.driver.data.user.UserRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 订单模块远程仓库
 */
public class OrderRemoteSource implements OrderSource {
    /**
     * Injected API client that carries out every network request below.
     */
    OrderApi mOrderApi;
    /**
     * Read on each getApiPath call, so a change of driver type applies to the next request without
     * rebuilding this object.
     */
    UserRepository mUserRepository;

    /**
     * Both collaborators come from injection; neither is null-checked, so a missing one would only
     * fail at the first request.
     */
    @Inject
    public OrderRemoteSource(OrderApi orderApi, UserRepository userRepository) {
        mOrderApi = orderApi;
        mUserRepository = userRepository;
    }

    /**
     * 按司机类型选择接口路径
     */
    private String getApiPath() {
        // getDriverType is called again for each comparison, up to six times per lookup. For
        // example, a MOVE driver falls through the TAXI, SPECIAL, EXPRESS, TRUCK and RIDER tests
        // before getting "move/order". A type outside these six yields the empty string.
        return mUserRepository.getDriverType() == DriverType.TAXI ? "order" :
                mUserRepository.getDriverType() == DriverType.SPECIAL ? "specialOrder"
                        : mUserRepository.getDriverType() == DriverType.EXPRESS ? "ExpressOrder"
                        : mUserRepository.getDriverType() == DriverType.TRUCK ? "truck/order"
                        :mUserRepository.getDriverType() == DriverType.RIDER ? "rider/order"
                        :mUserRepository.getDriverType() == DriverType.MOVE ? "move/order"
                        :"";
    }
    /**
     * Keeps no copy of the order, so calling this on the remote source has no effect.
     */
    @Override
    public void cacheOrder(OrderEntity entity) {
    }

    /**
     * 到达目的地
     */
    @Override
    public Observable<String> reqArrive(String orderId, double mileage, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat) {
        // Takes the same arguments as reqSpecialArrive but goes to arriveAtDestination instead of
        // reportArrival.
        return mOrderApi.arriveAtDestination(getApiPath(), orderId, mileage, destAddress, destDetailAddress, destCity, destLng, destLat);
    }

    /**
     * 请求取消订单描述
     */
    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderId) {
        // Sends no path segment, so every driver type makes the same request.
        return mOrderApi.getCancelDescription(orderId);
    }

    /**
     * 乘客上车
     */
    @Override
    public Observable<String> reqGeton(String orderId, double pickupMileage) {
        // The pickup mileage is passed on as given, with no range check.
        return mOrderApi.confirmGetOn(getApiPath(), orderId, pickupMileage);
    }

    /**
     * 抢单
     */
    @Override
    public Observable<OrderEntity> reqGrab(final String orderId) {
        return mOrderApi.grabOrder(getApiPath(), orderId);
    }

    /**
     * 请求首页状态
     */
    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        // The path segment is the only argument, so the status returned depends on the driver type
        // alone.
        return mOrderApi.getOrderStatus(getApiPath());
    }

    /**
     * 同reqOrderDetail(String orderId)
     *
     * @param orderId 订单id
     * @param forceUpdate 忽略
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean forceUpdate) {
        // forceUpdate is dropped, so both overloads send the same request.
        return reqOrderDetail(orderId);
    }

    /**
     * 获取订单列表
     */
    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        // The page number is forwarded unchanged; this class does not check for zero or negative
        // pages.
        return mOrderApi.getOrderList(getApiPath(), page);
    }

    /**
     * 去接乘客
     */
    @Override
    public Observable<String> reqPickUpPas(String orderId) {
        return mOrderApi.pickUpPassenger(getApiPath(), orderId);
    }

    /**
     * 到达时请求数据
     */
    @Override
    public Observable<String> reqSpecialArrive(String orderId, double mileage, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat) {
        // Same arguments as reqArrive, but sent to the reportArrival endpoint.
        return mOrderApi.reportArrival(getApiPath(), orderId, mileage, destAddress, destDetailAddress, destCity, destLng, destLat);
    }

    /**
     * 订单取消
     */
    @Override
    public Observable<String> reqCancelOrder(String orderId, String reason) {
        // The reason is passed through as is, and the request carries no driver-type path.
        return mOrderApi.cancelOrder(orderId, reason);
    }

    /**
     * 请求订单详情
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        // The target of the two-argument overload, so both variants reach getOrderDetail.
        return mOrderApi.getOrderDetail(getApiPath(), orderId);
    }

    /**
     * 请求订单投诉
     */
    @Override
    public Observable<String> reqComplainOrder(String orderId, String cause, String msg) {
        // Cause and message go through unchanged, with no path segment.
        return mOrderApi.addComplaint(orderId, cause, msg);
    }

    /**
     * 司机启程
     */
    @Override
    public Observable<String> reqDepart(String orderId) {
        return mOrderApi.depart(getApiPath(), orderId);
    }

    /**
     * 请求计费相关项
     */
    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return mOrderApi.getFareItems(orderId);
    }

    /**
     * 完成订单
     */
    @Override
    public Observable<String> reqFinish(String orderId) {
        return mOrderApi.finishOrder(getApiPath(), orderId);
    }

    /**
     * 请求更新订单费用
     */
    @Override
    public Observable<String> reqUpdateFare(String orderId, double price) {
        // The new price is sent as a double exactly as received; no rounding or validation happens
        // here.
        return mOrderApi.updateFare(getApiPath(), orderId, price);
    }

    @Override
    public Observable<String> rushFare(String orderId) {
        // This call and the ones below also skip the driver-type path.
        return mOrderApi.rushFare(orderId);
    }

    /**
     * The wait fare comes back typed as WaitFare, not as the String the other fare calls return.
     */
    @Override
    public Observable<WaitFare> waitFare(String orderId) {
        return mOrderApi.getWaitFare(orderId);
    }

    @Override
    public Observable<String> confirmFare(String orderId) {
        return mOrderApi.confirmFare(orderId);
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        // The payment calls send only the order id.
        return mOrderApi.payByAlipay(orderId);
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return mOrderApi.payByBalance(orderId);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderId, String ip) {

        // The client IP goes through with the order id, and the result is WxpayInfo instead of a
        // plain String.
        return mOrderApi.payByWechat(orderId, ip);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {

        return mOrderApi.getComplainResult(orderId);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId){

        // Same return type as reqFareItems and getRealtimeFare, but each calls a different
        // endpoint.
        return mOrderApi.getOrderFare(orderId);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId){
        return mOrderApi.getRealtimeFare(orderId);
    }

    @Override
    public Observable<AppointmentOrderEntity> getAppointmentToBeStart() {
        // Besides reqHomeStatus, the only request that takes no arguments; it sends no path
        // segment either.
        return mOrderApi.getAppointmentToBeStart();
    }


}
