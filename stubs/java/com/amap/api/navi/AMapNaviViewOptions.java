// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// The navigation view's settings as MapUtils.configureNaviView sets them; AMapNaviView applies the
// ones a plain view can (screen kept on, compass, zoom) and keeps the rest.
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {

    Bitmap carBitmap;
    Bitmap fourCornersBitmap;
    Bitmap startPointBitmap;
    Bitmap endPointBitmap;
    int tilt;
    boolean layoutVisible = true;
    boolean autoDrawRoute = true;
    boolean laneInfoShow = true;
    boolean routeListButtonShow = true;
    boolean compassEnabled = true;
    boolean trafficBarEnabled = true;
    boolean screenAlwaysBright = true;
    boolean cameraBubbleShow = true;
    boolean autoChangeZoom = true;
    /** Null until set: the view keeps its zoom. */
    Integer zoom;

    public void setCarBitmap(Bitmap bitmap) {
        carBitmap = bitmap;
    }

    public void setFourCornersBitmap(Bitmap bitmap) {
        fourCornersBitmap = bitmap;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startPointBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endPointBitmap = bitmap;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public void setAutoDrawRoute(boolean autoDrawRoute) {
        this.autoDrawRoute = autoDrawRoute;
    }

    public void setLaneInfoShow(boolean show) {
        laneInfoShow = show;
    }

    public void setRouteListButtonShow(boolean show) {
        routeListButtonShow = show;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        trafficBarEnabled = enabled;
    }

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    public void setCameraBubbleShow(boolean show) {
        cameraBubbleShow = show;
    }

    public void setAutoChangeZoom(boolean auto) {
        autoChangeZoom = auto;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
