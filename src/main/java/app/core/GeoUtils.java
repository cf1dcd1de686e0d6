/*
 * Small math helpers for map code: the distance in meters between two latitude and longitude
 * points, and a zoom level that fits a given distance.
 */
package app.core;

public class GeoUtils {

    public static int distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        // The spherical law of cosines gives the central angle in radians.
        double d = Math.acos(
                Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) +
                        Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(lon1 - lon2)));
        // Degrees times 60 gives arc minutes, one nautical mile each, and times 1852 gives meters,
        // so 1 degree is 111120 m; the cast truncates.
        double dist = toDegrees(d) * 60 * 1852;
        return (int) dist;
    }

    public static float zoomForDistance(Double distance) {
        // Each doubling of distance lowers zoom by 1: 150 m gives 16 and 300 m gives 15.
        return  (float) (16 - Math.log(distance / 150) / Math.log(2));
    }

    private static double toRadians(double deg) {
        return (deg * Math.PI / 180);

    }

    private static double toDegrees(double rad) {
        return (rad * 180 / Math.PI);
    }
}
