// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// What AMapNavi reports: the route calculated or not, each location received while navigating
// with the distance and time left, texts to speak, and the arrival.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

public interface AMapNaviListener {

    void onCalculateRouteSuccess();

    /** errorCode 3: no start point given; 6: no end point given. */
    void onCalculateRouteFailure(int errorCode);

    void onLocationChange(AMapNaviLocation location);

    void onNaviInfoUpdate(NaviInfo naviInfo);

    void onGetNavigationText(String text);

    void onArriveDestination();
}
