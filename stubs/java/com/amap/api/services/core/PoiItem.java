// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// A named place at a point.
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint point;
    private final String title;

    public PoiItem(LatLonPoint point, String title) {
        this.point = point;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
