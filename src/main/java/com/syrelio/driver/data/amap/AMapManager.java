/*
 * Wraps two asynchronous AMap searches as RxJava Observables: reverse geocoding and driving route
 * planning. Each method returns a cold Observable. Its subscribe callback builds a new search
 * object, starts the query, and registers a listener. The listener either emits one result and
 * completes, or emits an error. The injected Context is the only shared state. Result codes other
 * than 1000 become errors with readable messages.
 */
package com.syrelio.driver.data.amap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.socks.library.KLog;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AMapManager implements AMapSource {

    private final Context mContext;

    @Inject
    public AMapManager(Context context) {
        // The same Context instance is used to create every GeocodeSearch and RouteSearch, across
        // all subscriptions.
        mContext = context;
    }

    @Override
    public Observable<RegeocodeAddress> geocodeSearch(final LatLng latLng) {
        // Nothing runs until subscription, and each subscriber triggers its own reverse-geocode
        // request.
        return Observable.create(subscriber -> {
            GeocodeSearch geoCoderSearch = new GeocodeSearch(mContext);
            // 200 is the search radius around the point, and autonavi is the coordinate type of
            // latLng.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                    latLng.longitude), 200, "autonavi");
            geoCoderSearch.getFromLocationAsyn(query);
            geoCoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // 1000 为成功
                    if (rCode == 1000) {
                        // Success also requires a non-empty city. A result whose city is null or
                        // empty goes to onError, so subscribers can rely on getCity() being set.
                        if (result != null && result.getRegeocodeAddress() != null
                                && !TextUtils.isEmpty(result.getRegeocodeAddress().getCity())) {
                            subscriber.onNext(result.getRegeocodeAddress());
                            // Calling onCompleted right after onNext makes this a single-value
                            // stream, with no retry or second emission.
                            subscriber.onCompleted();
                        } else {
                            KLog.e("AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                            subscriber.onError(new Throwable("未解析到地址信息"));
                        }
                    } else {
                        KLog.e("AMapManager#onRegeocodeSearched(): " + rCode);
                        subscriber.onError(new Throwable("解析地址失败"));
                    }
                }

                // Forward geocoding is never requested here, so this callback is left empty.
                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {

                }
            });
        });
    }

    @Override
    public Observable<DriveRouteResult> routeSearch(LatLonPoint origin, LatLonPoint dest) {
        // As in geocodeSearch, each subscription issues its own driving route calculation.
        return Observable.create(subscriber -> {
            RouteSearch routeSearch = new RouteSearch(mContext);
            //起终点
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(origin, dest);
            //构造 DriveRouteQuery 类，设置算路参数
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    0, null, null, "");

            //发起异步算路
            routeSearch.calculateDriveRouteAsyn(query);

            //注册路线规划查询结果监听事件
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                // Only driving routes are requested, so the bus, ride and walk callbacks never
                // deliver anything to the subscriber.
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
                    // 不实现
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
                    /**
                     *  当rCode为1000时，为算路成功，其他请参考错误码表；
                     */
                    if (rCode == 1000) {
                        // Code 1000 with no paths still counts as an error, so onNext always
                        // delivers at least one path.
                        if (driveRouteResult != null && driveRouteResult.getPaths() != null
                                && driveRouteResult.getPaths().size() > 0) {
                            subscriber.onNext(driveRouteResult);
                            subscriber.onCompleted();
                        } else {
                            //算路后没有返回路线
                            subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
                        }
                    } else if (rCode == 27) {
                        //网络连接失败
                        subscriber.onError(new Throwable("搜索失败,请检查网络连接！"));
                    } else if (rCode == 32) {
                        //key验证失败
                        subscriber.onError(new Throwable("Key 验证无效！"));
                    } else {
                        //其他错误
                        subscriber.onError(new Throwable("未知错误，请稍后重试！错误码为" + rCode));
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
                    // 不实现
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
                    // 不实现
                }
            });
        });
    }
}
