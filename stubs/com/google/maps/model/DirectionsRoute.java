// Stand-in for the Google Maps Services Java client (com.google.maps:google-maps-services): model.DirectionsRoute.
package com.google.maps.model;

public class DirectionsRoute {

    /**
     * Only overviewPolyline here; the library's route also has legs, bounds and more.
     */
    public EncodedPolyline overviewPolyline;
}
