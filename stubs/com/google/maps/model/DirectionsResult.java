// Stand-in for the Google Maps Services Java client (com.google.maps:google-maps-services): model.DirectionsResult.
package com.google.maps.model;

public class DirectionsResult {

    /**
     * Only routes here; the library's result also has geocodedWaypoints.
     */
    public DirectionsRoute[] routes;
}
