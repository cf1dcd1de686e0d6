// Stand-in for the Google Maps Services Java client (com.google.maps:google-maps-services): model.TravelMode.
package com.google.maps.model;

public enum TravelMode {
    /**
     * toString gives the upper-case name here; the library's enum gives lower case.
     */
    DRIVING, WALKING, BICYCLING, TRANSIT, UNKNOWN
}
