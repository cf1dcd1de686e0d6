// Stand-in for the Google Maps Services Java client (com.google.maps:google-maps-services): model.EncodedPolyline.
package com.google.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A path in Google's encoded polyline format. */
public class EncodedPolyline {

    private final String points;

    /**
     * Unlike the library's class, there is no constructor from a LatLng list and no
     * getEncodedPath.
     */
    public EncodedPolyline(String encodedPoints) {
        this.points = encodedPoints;
    }

    /** Decodes the path: per point, zig-zag deltas of lat and lng in 1e-5 degrees, 5 bits a char. */
    public List<LatLng> decodePath() {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < points.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int result = 1;
                int shift = 0;
                int b;
                do {
                    b = points.charAt(index++) - 63 - 1;
                    result += b << shift;
                    shift += 5;
                } while (b >= 0x1f);
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }
}
