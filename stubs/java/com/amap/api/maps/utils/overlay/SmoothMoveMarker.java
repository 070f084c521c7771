// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// A marker that moves along the given points at an even speed over the total duration, in steps
// posted to the main looper. The marker is added to the map by the first setPoints.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {

    private static final long STEP_MS = 50;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds;
    private long startTime;
    private Marker marker;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    /** Null until setPoints has put the marker on the map. */
    public Marker getMarker() {
        return marker;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /** Stops a running move and puts the marker at the first point. */
    public void setPoints(List<LatLng> points) {
        handler.removeCallbacks(step);
        this.points = new ArrayList<>(points);
        if (this.points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor));
        } else {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    /** Without a duration, or with fewer than two points, the marker goes to the last point at once. */
    public void startSmoothMove() {
        handler.removeCallbacks(step);
        if (marker == null || points.isEmpty()) {
            return;
        }
        if (points.size() < 2 || totalDurationSeconds <= 0) {
            marker.setPosition(points.get(points.size() - 1));
            return;
        }
        startTime = SystemClock.uptimeMillis();
        handler.post(step);
    }

    public void destroy() {
        handler.removeCallbacks(step);
        if (marker != null) {
            marker.remove();
        }
    }

    private void step() {
        double fraction = (SystemClock.uptimeMillis() - startTime) / (totalDurationSeconds * 1000.0);
        if (fraction >= 1) {
            marker.setPosition(points.get(points.size() - 1));
            return;
        }
        marker.setPosition(pointAt(fraction));
        handler.postDelayed(step, STEP_MS);
    }

    /** The point the given fraction of the way along the path, measured by distance. */
    private LatLng pointAt(double fraction) {
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        double left = fraction * total;
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            double length = AMapUtils.calculateLineDistance(a, b);
            if (left <= length && length > 0) {
                double t = left / length;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                        a.longitude + (b.longitude - a.longitude) * t);
            }
            left -= length;
        }
        return points.get(points.size() - 1);
    }
}
