// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// Where a map's camera looks: the centre and the zoom level (3 = whole world .. 20 = street).
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
