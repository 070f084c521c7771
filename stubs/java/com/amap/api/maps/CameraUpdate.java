// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// A camera change made by CameraUpdateFactory and applied by AMap: a new centre, a new zoom, or a
// box to fit into the view inside the given paddings (Web Mercator, 256-pixel world at zoom 0).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int left, int top, int right, int bottom) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The camera after this update, on a view of the given size in pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, zoom != null ? clamp(zoom) : current.zoom);
        }
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        int w = width - left - right;
        int h = height - top - bottom;
        if (w <= 0 || h <= 0) {
            // A view not laid out yet has no size to fit into: only the centre moves.
            return new CameraPosition(centre, current.zoom);
        }
        double lngFraction = (ne.longitude - sw.longitude) / 360;
        double latFraction = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
        double fit = MAX_ZOOM;
        if (lngFraction > 0) {
            fit = Math.min(fit, log2(w / (256 * lngFraction)));
        }
        if (latFraction > 0) {
            fit = Math.min(fit, log2(h / (256 * latFraction)));
        }
        return new CameraPosition(centre, clamp((float) fit));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
