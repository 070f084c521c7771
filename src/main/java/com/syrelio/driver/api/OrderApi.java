/*
 * Retrofit service interface for order handling: fares, cancellation, status and list queries,
 * trip progress, complaints and payment. Each call posts to a path relative to the Retrofit base
 * URL and returns an RxJava Observable of the converted body. Many methods put a caller-supplied
 * apiPath in front of the endpoint name, so one declaration serves several order paths; with
 * encoded = true the value is inserted as written, so apiPath "a/b" with getOrderList gives
 * "a/b/list.yueyue" with the slash kept rather than escaped.
 */
package com.syrelio.driver.api;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Trip actions depart, pickUpPassenger, confirmGetOn, reportArrival and finishOrder all post under
 * the given apiPath, each with the order id as orderUuid. reportArrival and arriveAtDestination
 * post the same fields to the same path, so either builds the same request. Double fields such as
 * waitMile, tripDistance, destLng and actualFare are sent as their Java string form, so 12.5 goes
 * as "12.5". The payment methods take no apiPath, and payByWechat also sends spbillCreateIp
 * alongside the order id.
 */
public interface OrderApi {

    /**
     * 计时等待费
     */
    @FormUrlEncoded
    @POST("order/waitFare.yueyue")
    Observable<WaitFare> getWaitFare(@Field("orderUuid") String orderUuid);


    /**
     * 确认费用
     */
    @FormUrlEncoded
    @POST("specialOrder/confirmFare.yueyue")
    Observable<String> confirmFare(@Field("orderUuid") String orderUuid);

    /**
     * 获取实时费用信息
     */
    @FormUrlEncoded
    @POST("specialOrder/getRealtimeFare.yueyue")
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);
    /**
     * 获取订单费用信息
     */
    @FormUrlEncoded
    @POST("specialOrder/orderFare.yueyue")
    Observable<OrderCostEntity> getOrderFare(@Field("orderUuid") String orderUuid);

    /**
     * 获取费用明细信息
     */
    @FormUrlEncoded
    @POST("order/fareItems.yueyue")
    Observable<OrderCostEntity> getFareItems(@Field("orderUuid") String orderUuid);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("order/cancel.yueyue")
    Observable<String> cancelOrder(@Field("orderUuid") String orderUuid, @Field("cancelMsg") String cancelMsg);


    /**
     * 获取即将开始的预约订单
     */
    @POST("order/getAppointmentToBeStart.yueyue")
    Observable<AppointmentOrderEntity> getAppointmentToBeStart();

    /**
     * 获取当前订单各个状态订单数量
     */
    @POST("{apiPath}/status.yueyue")
    Observable<OrderHomeStatusEntity> getOrderStatus(@Path(value = "apiPath", encoded = true)String apiPath);

    /**
     * 订单列表
     * @param nowPage 当前页码
     */
    @FormUrlEncoded
    @POST("{apiPath}/list.yueyue")
    Observable<List<OrderSummaryEntity>> getOrderList(@Path(value = "apiPath", encoded = true) String apiPath, @Field("nowPage") int nowPage);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("{apiPath}/info.yueyue")
    Observable<OrderEntity> getOrderDetail(@Path(value = "apiPath", encoded = true)String apiPath, @Field("orderUuid") String orderUuid);

    /**
     * 抢单
     */
    @FormUrlEncoded
    @POST("{apiPath}/grab.yueyue")
    Observable<OrderEntity> grabOrder(@Path(value = "apiPath", encoded = true)String apiPath, @Field("orderUuid") String orderUuid);


    /**
     * 出发去接乘客
     */
    @FormUrlEncoded
    @POST("{apiPath}/depart.yueyue")
    Observable<String> depart(@Path(value = "apiPath", encoded = true) String apiPath, @Field("orderUuid") String orderUuid);


    /**
     * 接到乘客
     */
    @FormUrlEncoded
    @POST("{apiPath}/geton.yueyue")
    Observable<String> confirmGetOn(@Path(value = "apiPath", encoded = true) String apiPath
            , @Field("orderUuid") String orderUuid, @Field("waitMile") double waitMile);

    /**
     * 加价
     * */
    @FormUrlEncoded
    @POST("order/rushFare.yueyue")
    Observable<String> rushFare(@Field("orderUuid") String orderUuid);


    /**
     * 获取取消说明
     * */
    @FormUrlEncoded
    @POST("order/cancelDescription.yueyue")
    Observable<CancelDesEntity> getCancelDescription(@Field("orderUuid") String orderUuid);

    /**
     * 司机上报到达
     */
    @FormUrlEncoded
    @POST("{apiPath}/arrive.yueyue")
    Observable<String> reportArrival(@Path(value = "apiPath", encoded = true) String apiPath
            , @Field("orderUuid") String orderUuid, @Field("tripDistance") double dist
            , @Field("destAddress") String address, @Field("destDetailAddress") String detailAddress
            , @Field("destCity") String city, @Field("destLng") double destLng
            , @Field("destLat") double destLat);


    /**
     * 司机上报到达
     */
    @FormUrlEncoded
    @POST("{apiPath}/arrive.yueyue")
    Observable<String> arriveAtDestination(@Path(value = "apiPath", encoded = true) String apiPath
            , @Field("orderUuid") String orderUuid, @Field("tripDistance") double dist
            , @Field("destAddress") String address, @Field("destDetailAddress") String detailAddress
            , @Field("destCity") String city, @Field("destLng") double destLng
            , @Field("destLat") double destLat);


    /**
     * 获取订单投诉结论
     */
    @FormUrlEncoded
    @POST("order/isComplain.yueyue")
    Observable<ComplainResultEntity> getComplainResult(@Field("orderUuid") String orderUuid);
    /**
     * 修改车费
     */
    @FormUrlEncoded
    @POST("{apiPath}/updFare.yueyue")
    Observable<String> updateFare(@Path(value = "apiPath", encoded = true) String apiPath, @Field("orderUuid") String orderUuid, @Field("actualFare") double fare);
    /**
     * 添加投诉
     */
    @FormUrlEncoded
    @POST("complaint/add.yueyue")
    Observable<String> addComplaint(@Field("orderUuid") String orderUuid, @Field("contents") String contents, @Field("remark") String remark);
    /**
     * 完成订单
     */
    @FormUrlEncoded
    @POST("{apiPath}/finish.yueyue")
    Observable<String> finishOrder(@Path(value = "apiPath", encoded = true) String apiPath, @Field("orderUuid") String orderUuid);
    /**
     * 订单在微信中待支付
     */
    @FormUrlEncoded
    @POST("pay/wx/tradeUrl")
    Observable<WxpayInfo> payByWechat(@Field("orderUuid") String orderUuid, @Field("spbillCreateIp") String spbillCreateIp);

    /**
     * 订单在支付宝中待支付
     */
    @FormUrlEncoded
    @POST("pay/alipay/tradeUrl")
    Observable<String>  payByAlipay(@Field("orderUuid") String orderUuid);
    /**
     * 订单在余额中待支付
     */
    @FormUrlEncoded
    @POST("pay/balance/tradeUrl")
    Observable<String> payByBalance(@Field("orderUuid") String orderUuid);

    /**
     * 接乘客
     */
    @FormUrlEncoded
    @POST("{apiPath}/pickUpPas.yueyue")
    Observable<String> pickUpPassenger(@Path(value = "apiPath", encoded = true) String apiPath, @Field("orderUuid") String orderUuid);
}
