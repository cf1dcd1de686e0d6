// Stand-in for the Google Maps Services Java client (com.google.maps:google-maps-services): model.LatLng.
package com.google.maps.model;

/**
 * No equals or hashCode here, unlike the library's LatLng.
 */
public class LatLng {

    public double lat;
    public double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return lat + "," + lng;
    }
}
