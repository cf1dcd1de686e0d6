// Stand-in for the Google Maps Services Java client (com.google.maps:google-maps-services): DirectionsApiRequest.
// Without a transport (see GeoApiContext) a request can only fail: the callback gets the failure.
package com.google.maps;

import java.io.IOException;

import com.google.maps.model.DirectionsResult;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;

public class DirectionsApiRequest implements PendingResult<DirectionsResult> {

    private final GeoApiContext context;
    private LatLng origin;
    private LatLng destination;
    private TravelMode mode;
    private boolean cancelled;

    DirectionsApiRequest(GeoApiContext context) {
        this.context = context;
    }

    public DirectionsApiRequest origin(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public DirectionsApiRequest destination(LatLng destination) {
        this.destination = destination;
        return this;
    }

    public DirectionsApiRequest mode(TravelMode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void setCallback(Callback<DirectionsResult> callback) {
        if (cancelled) {
            return;
        }
        // Fails at once on the caller's thread, before setCallback returns, whereas the client
        // library calls back later from its own thread.
        callback.onFailure(new IOException("No directions service: " + origin + " to " + destination + " (" + mode + ")"));
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
