// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// The navigation view: a plain FrameLayout holding a map view whose AMap callers draw on; its map
// starts with the traffic layer on, as a navigation view shows traffic.
// setViewOptions keeps the options and applies what a plain view can: the screen kept on,
// the compass switch, and the zoom when automatic zoom is off.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;

public class AMapNaviView extends FrameLayout {

    private final MapView mapView;
    private AMapNaviViewOptions options = new AMapNaviViewOptions();

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapView.getMap().setTrafficEnabled(true);
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public AMapNaviViewOptions getViewOptions() {
        return options;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        setKeepScreenOn(options.screenAlwaysBright);
        AMap map = mapView.getMap();
        map.getUiSettings().setCompassEnabled(options.compassEnabled);
        if (!options.autoChangeZoom && options.zoom != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, options.zoom));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }
}
