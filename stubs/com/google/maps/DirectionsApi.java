// Stand-in for the Google Maps Services Java client (com.google.maps:google-maps-services): DirectionsApi.
package com.google.maps;

public class DirectionsApi {

    private DirectionsApi() {
    }

    public static DirectionsApiRequest newRequest(GeoApiContext context) {
        return new DirectionsApiRequest(context);
    }
}
