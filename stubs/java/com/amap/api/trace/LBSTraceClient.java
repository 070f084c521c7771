// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// Trace correction without AMap's servers: queryProcessedTrace answers, on the main looper, with
// the points it was given (uncorrected), their summed great-circle distance, and as waiting time
// the seconds spent on legs driven slower than WAITING_SPEED_MPS; fewer than two points fail.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {

    /** Below this speed (m/s) a leg counts as waiting. */
    private static final double WAITING_SPEED_MPS = 1;

    private static LBSTraceClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    /** There is no live trace here to stop. */
    public void stopTrace() {
    }

    public void queryProcessedTrace(int lineId, List<TraceLocation> locations, int coordType, TraceListener listener) {
        List<TraceLocation> trace = locations == null ? new ArrayList<>() : new ArrayList<>(locations);
        if (trace.size() < 2) {
            handler.post(() -> listener.onRequestFailed(lineId, "轨迹点不足两个"));
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (TraceLocation location : trace) {
            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        double distance = 0;
        long waitingMs = 0;
        for (int i = 1; i < points.size(); i++) {
            double leg = AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            long ms = trace.get(i).getTime() - trace.get(i - 1).getTime();
            distance += leg;
            if (ms > 0 && leg / (ms / 1000.0) < WAITING_SPEED_MPS) {
                waitingMs += ms;
            }
        }
        int metres = (int) Math.round(distance);
        int waitingSeconds = (int) (waitingMs / 1000);
        handler.post(() -> listener.onFinished(lineId, points, metres, waitingSeconds));
    }
}
