// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// Hands on to the platform LocationManager: startLocation asks the GPS and network providers for
// fixes at the option's interval (on the main looper); each fix reaches the listener as an
// AMapLocation, with the place names of the platform Geocoder where it answers.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private static final String TAG = "AMapLocationClient";

    private final Context context;
    private final LocationManager manager;
    private final LocationListener platformListener = this::onPlatformLocation;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Takes effect at the next startLocation. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        List<String> providers = manager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!providers.contains(provider)) {
                continue;
            }
            try {
                manager.requestLocationUpdates(provider, option.interval, 0, platformListener, Looper.getMainLooper());
                started = true;
            } catch (SecurityException e) {
                // Without the location permission there are no fixes, as with the SDK.
                Log.w(TAG, "no location permission for " + provider, e);
            }
        }
    }

    public void stopLocation() {
        manager.removeUpdates(platformListener);
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onPlatformLocation(Location location) {
        AMapLocation fix = new AMapLocation(location);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    fix.setAddress(addresses.get(0));
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.w(TAG, "no address for the fix", e);
            }
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }
}
