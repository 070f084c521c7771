// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// Navigation on a straight-line route: calculateDriveRoute takes the start, the via points and the
// end as given; startNavi(NaviType.GPS) follows the platform LocationManager's GPS fixes and, for
// each, reports the location and the distance left (great-circle, through the via points not yet
// reached) and the time left at an assumed average speed; within ARRIVAL_RADIUS_M of the end it
// reports the arrival and stops. Results reach the listeners on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapNavi {

    private static final String TAG = "AMapNavi";
    /** Assumed average driving speed in town, for the time left: 30 km/h. */
    private static final double AVERAGE_SPEED_MPS = 30 / 3.6;
    /** A route point counts as reached within this many metres. */
    private static final float ARRIVAL_RADIUS_M = 30;
    private static final long GPS_INTERVAL_MS = 1000;

    private static AMapNavi instance;

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final LocationListener platformListener = this::onPlatformLocation;
    /** Start, via points, end; null until a route is calculated. */
    private List<NaviLatLng> route;
    /** Index in route of the next point not yet reached. */
    private int next;
    private boolean navigating;

    private AMapNavi(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One instance per application context. */
    public static synchronized AMapNavi getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new AMapNavi(app);
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** The route runs from the first start point through the via points to the first end point. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || from.get(0) == null) {
            post(l -> l.onCalculateRouteFailure(3));
            return false;
        }
        if (to == null || to.isEmpty() || to.get(0) == null) {
            post(l -> l.onCalculateRouteFailure(6));
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        route = points;
        next = 1;
        post(AMapNaviListener::onCalculateRouteSuccess);
        return true;
    }

    /** Only NaviType.GPS; false without a calculated route or without the location permission. */
    public boolean startNavi(int naviType) {
        if (route == null || naviType != NaviType.GPS) {
            return false;
        }
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, GPS_INTERVAL_MS, 0, platformListener,
                    Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "no GPS fixes for navigation", e);
            return false;
        }
        navigating = true;
        next = 1;
        double metres = remaining(route.get(0));
        String text = String.format(Locale.CHINA, "开始导航，全程%.1f公里，预计%d分钟",
                metres / 1000, minutes(metres));
        post(l -> l.onGetNavigationText(text));
        return true;
    }

    public void stopNavi() {
        manager.removeUpdates(platformListener);
        navigating = false;
    }

    public void destroy() {
        stopNavi();
        listeners.clear();
        route = null;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void onPlatformLocation(Location location) {
        if (!navigating) {
            return;
        }
        NaviLatLng here = new NaviLatLng(location.getLatitude(), location.getLongitude());
        AMapNaviLocation naviLocation = new AMapNaviLocation(here, location.getSpeed() * 3.6f,
                location.getBearing(), location.getTime(), location.getAccuracy());
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onLocationChange(naviLocation);
        }
        while (next < route.size() && distance(here, route.get(next)) <= ARRIVAL_RADIUS_M) {
            next++;
        }
        if (next >= route.size()) {
            stopNavi();
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onNaviInfoUpdate(new NaviInfo(0, 0));
                l.onGetNavigationText("已到达目的地附近，本次导航结束");
                l.onArriveDestination();
            }
            return;
        }
        double metres = remaining(here);
        NaviInfo info = new NaviInfo((int) Math.round(metres), (int) Math.round(metres / AVERAGE_SPEED_MPS));
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onNaviInfoUpdate(info);
        }
    }

    /** Metres from the point through the route points not yet reached to the end. */
    private double remaining(NaviLatLng from) {
        double metres = 0;
        NaviLatLng last = from;
        for (int i = next; i < route.size(); i++) {
            metres += distance(last, route.get(i));
            last = route.get(i);
        }
        return metres;
    }

    private static int minutes(double metres) {
        return (int) Math.ceil(metres / AVERAGE_SPEED_MPS / 60);
    }

    private static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private interface Call {
        void on(AMapNaviListener listener);
    }

    private void post(Call call) {
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                call.on(l);
            }
        });
    }
}
