package ua.renlalix.cb.domain.models;

import com.google.android.gms.maps.model.LatLng;

/**
 * Class that represents closest point of
 * a given coordinate
 */
public class ClosestPoint {

    private LatLng closestPoint;
    private int distance; // distance between closest-point and point from given coordinate

    public LatLng getClosestPoint() {
        return closestPoint;
    }

    public void setClosestPoint(LatLng closestPoint) {
        this.closestPoint = closestPoint;
    }

    /**
     * The stored value is an int widened to double, so it never has a fractional part.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
