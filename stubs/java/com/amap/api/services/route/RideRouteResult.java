// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// The app plans driving routes only; this type exists for RouteSearch.OnRouteSearchListener.
package com.amap.api.services.route;

public class RideRouteResult {

    private RideRouteResult() {
    }
}
