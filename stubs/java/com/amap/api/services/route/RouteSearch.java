// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// Driving routes as straight lines: calculateDriveRouteAsyn answers on the main looper, once a
// listener is set (the app sets it just after the call, possibly on another thread): code 1000
// with one path from the start through the passed-by points to the end, one leg per straight
// line, its length the summed great-circle distances and its duration that length at an assumed
// average speed; or 1901 with no result when the start or end is missing. Avoid areas and roads
// and the mode do not change a straight line.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMS = 1901;
    /** Assumed average driving speed in town, for the duration: 30 km/h. */
    private static final double AVERAGE_SPEED_MPS = 30 / 3.6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;
    private boolean pending;
    private DriveRouteResult pendingResult;
    private int pendingCode;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        handler.post(this::deliver);
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        DriveRouteResult result = null;
        int code = CODE_INVALID_PARAMS;
        if (query != null && query.fromAndTo != null && query.fromAndTo.from != null && query.fromAndTo.to != null) {
            List<LatLonPoint> points = new ArrayList<>();
            points.add(query.fromAndTo.from);
            if (query.passedByPoints != null) {
                points.addAll(query.passedByPoints);
            }
            points.add(query.fromAndTo.to);
            List<DriveStep> steps = new ArrayList<>();
            float distance = 0;
            for (int i = 1; i < points.size(); i++) {
                LatLonPoint a = points.get(i - 1);
                LatLonPoint b = points.get(i);
                steps.add(new DriveStep(Arrays.asList(a, b)));
                distance += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                        new LatLng(b.getLatitude(), b.getLongitude()));
            }
            long duration = Math.round(distance / AVERAGE_SPEED_MPS);
            result = new DriveRouteResult(Collections.singletonList(new DrivePath(steps, distance, duration)));
            code = CODE_SUCCESS;
        }
        synchronized (this) {
            pending = true;
            pendingResult = result;
            pendingCode = code;
        }
        handler.post(this::deliver);
    }

    /** On the main looper: hands the waiting answer to the listener, once both are there. */
    private void deliver() {
        OnRouteSearchListener to;
        DriveRouteResult result;
        int code;
        synchronized (this) {
            if (!pending || listener == null) {
                return;
            }
            pending = false;
            to = listener;
            result = pendingResult;
            code = pendingCode;
        }
        to.onDriveRouteSearched(result, code);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedByPoints;
        final List<List<LatLonPoint>> avoidPolygons;
        final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }
}
