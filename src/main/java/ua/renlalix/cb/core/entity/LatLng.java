package ua.renlalix.cb.core.entity;

/**
 * Device location in degrees: latitude and longitude.
 */
public class LatLng {

    /**
     * Any double is accepted here, because the constructor does no range check on either degree
     * value.
     */
    private final double lat;
    private final double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
