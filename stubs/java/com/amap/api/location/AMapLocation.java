// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// A fix of the platform's LocationManager (latitude, longitude, bearing, speed, altitude,
// accuracy, time), with province, city and area code from the platform Geocoder where it answers.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    /** A fix of the platform's GPS provider. */
    public static final int LOCATION_TYPE_GPS = 1;
    /** A fix of another platform provider (network: cell or Wi-Fi). */
    static final int LOCATION_TYPE_NETWORK = 5;

    private final int locationType;
    private String province;
    private String city;
    private String adCode;

    public AMapLocation(Location location) {
        super(location);
        locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? LOCATION_TYPE_GPS : LOCATION_TYPE_NETWORK;
    }

    /** Takes the place names of the Geocoder's address; the postal code stands for the area code. */
    void setAddress(Address address) {
        province = address.getAdminArea();
        city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        adCode = address.getPostalCode();
    }

    public int getLocationType() {
        return locationType;
    }

    /** Null when the Geocoder gave no address. */
    public String getProvince() {
        return province;
    }

    /** Null when the Geocoder gave no address. */
    public String getCity() {
        return city;
    }

    /** Null when the Geocoder gave no address. */
    public String getAdCode() {
        return adCode;
    }
}
