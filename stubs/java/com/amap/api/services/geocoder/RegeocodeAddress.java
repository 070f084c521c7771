// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// The address the platform Geocoder gave for a point: its city, its address lines joined, and as a
// place its feature name (or street, or first line).
package com.amap.api.services.geocoder;

import android.location.Address;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    private final String city;
    private final String formatAddress;
    private final List<PoiItem> pois = new ArrayList<>();

    RegeocodeAddress(Address address) {
        city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.append(address.getAddressLine(i));
        }
        formatAddress = lines.toString();
        String title = address.getFeatureName();
        if (TextUtils.isEmpty(title)) {
            title = address.getThoroughfare();
        }
        if (TextUtils.isEmpty(title)) {
            title = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        }
        if (!TextUtils.isEmpty(title)) {
            LatLonPoint point = address.hasLatitude() && address.hasLongitude()
                    ? new LatLonPoint(address.getLatitude(), address.getLongitude()) : null;
            pois.add(new PoiItem(point, title));
        }
    }

    /** Null when the Geocoder gave no city. */
    public String getCity() {
        return city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    /** The named place at the address; empty when the Geocoder gave no name. */
    public List<PoiItem> getPois() {
        return pois;
    }
}
