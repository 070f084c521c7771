// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// Reverse geocoding handed on to the platform Geocoder. getFromLocationAsyn asks it on the calling
// thread and answers on the main looper, once a listener is set (the app sets it just after the
// call, possibly on another thread): code 1000
// with the address (null when it knows none), or 27 (the code the app takes for a network
// failure) when there is no Geocoder or it fails, or 1901 for a point out of range.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_NETWORK = 27;
    private static final int CODE_INVALID_PARAMS = 1901;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;
    private boolean pending;
    private RegeocodeResult pendingResult;
    private int pendingCode;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        handler.post(this::deliver);
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = CODE_NETWORK;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(
                        query.point.getLatitude(), query.point.getLongitude(), 1);
                RegeocodeAddress address = addresses == null || addresses.isEmpty()
                        ? null : new RegeocodeAddress(addresses.get(0));
                result = new RegeocodeResult(address);
                code = CODE_SUCCESS;
            } catch (IOException e) {
                code = CODE_NETWORK;
            } catch (IllegalArgumentException e) {
                code = CODE_INVALID_PARAMS;
            }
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
        OnGeocodeSearchListener to;
        RegeocodeResult result;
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
        to.onRegeocodeSearched(result, code);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
