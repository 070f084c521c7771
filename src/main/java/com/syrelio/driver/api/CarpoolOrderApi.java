/*
 * Retrofit service interface for carpool orders and routes. Each method posts to a path relative
 * to the Retrofit base URL and returns an RxJava Observable that emits the converted response.
 * Methods marked @FormUrlEncoded send their @Field arguments as a form body under the names in the
 * annotations; the others send no fields.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.CarpoolHomeEntity;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.CarpoolOrderSummaryEntity;
import com.syrelio.driver.data.entity.CityEntity;
import com.syrelio.driver.data.entity.GrabOrderEntity;
import com.syrelio.driver.data.entity.RouteEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 拼车业务的API
 */
public interface CarpoolOrderApi {

    //获取拼车
    @FormUrlEncoded
    @POST("token/order/pool/list.yueyue")
    Observable<List<CarpoolOrderSummaryEntity>> getCarpoolOrders(@Field("nowPage") int nowPage);

    /*
   *获取出发城市
   */
    @POST("token/route/findOriginCitys.yueyue")
    Observable<List<CityEntity>> getOriginCitys();

    /**
     * The chosen origin city goes out as the originCity form field, and the emitted list holds the
     * routes returned for it.
     */
    @FormUrlEncoded
    @POST("token/route/route.yueyue")
    Observable<List<RouteEntity>> getRoutes(@Field(value = "originCity") String city);


    //抢单司机获取订单
    @FormUrlEncoded
    @POST("token/order/pool/grabOrderList.yueyue")
    Observable<List<GrabOrderEntity>> getGrabOrders(@Field(value = "originCity") String city, @Field(value = "nowPage") int nowPage);

    //实时拼车
    @FormUrlEncoded
    @POST("token/order/pool/addRealtime.yueyue")
    Observable<CarpoolOrderEntity> addRealtimeOrder(@Field(value = "routeUuid") String routeUuid,
                                                    @Field(value = "seat") int seatCount, @Field(value = "fare") double fare);

    //预约拼车
    @FormUrlEncoded
    @POST("token/order/pool/addAppotime.yueyue")
    Observable<CarpoolOrderEntity> addAppointmentOrder(@Field(value = "routeUuid") String routeUuid, @Field(value = "deparTime") long departTime
            , @Field(value = "seat") int seatCount, @Field(value = "fare") double fare);

    @FormUrlEncoded
    @POST("token/order/pool/resSeat.yueyue")
    Observable<String> reserveSeat(@Field(value = "orderUuid") String orderUuid, @Field(value = "resSeat") Integer reserve);


    /**
     * The driver order id is sent under the field name dirOrderUuid, not orderUuid.
     */
    @FormUrlEncoded
    @POST("token/route/upPoolDriCancel.yueyue")
    Observable<String> cancelPoolOrder(@Field(value = "dirOrderUuid") String orderUuid, @Field(value = "reason") String reason);


    @POST("token/order/pool/home.yueyue")
    Observable<CarpoolHomeEntity> getCarpoolHome();

    /**
     * The id is sent as the uuid field of a route lookup, and one RouteEntity comes back.
     */
    @FormUrlEncoded
    @POST("token/route/findRoute.yueyue")
    Observable<RouteEntity> getRoute(@Field(value="uuid")String orderUuid);

    @FormUrlEncoded
    @POST("token/order/pool/info.yueyue")
    Observable<CarpoolOrderEntity> getOrderInfo(@Field(value = "orderUuid")String orderUuid);

    /**
     * Driver-order steps like this one send dirOrderUuid.
     */
    @FormUrlEncoded
    @POST("token/route/upTripStart.yueyue")
    Observable<String> startTrip(@Field(value = "dirOrderUuid")String orderUuid);

    /**
     * Passenger steps here and below send pasOrderUuid instead.
     */
    @FormUrlEncoded
    @POST("token/route/upReceivedPas.yueyue")
    Observable<String> confirmPassengerReceived(@Field(value="pasOrderUuid")String orderUuid);

    @FormUrlEncoded
    @POST("token/route/upArrivePas.yueyue")
    Observable<String> confirmPassengerArrived(@Field(value = "pasOrderUuid")String orderUuid);
}
