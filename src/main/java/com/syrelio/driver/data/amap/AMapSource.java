/*
 * Contract for map lookups: reverse geocoding a coordinate into an address, and planning a driving
 * route between two points, each returned as an Observable.
 */
package com.syrelio.driver.data.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.route.DriveRouteResult;

import rx.Observable;

public interface AMapSource {

    Observable<RegeocodeAddress> geocodeSearch(LatLng latLng);

    Observable<DriveRouteResult> routeSearch(LatLonPoint origin, LatLonPoint dest);

}
