// Stand-in for the Google Maps Services Java client (com.google.maps:google-maps-services): PendingResult.
package com.google.maps;

/** A request whose result comes to a callback. */
public interface PendingResult<T> {

    /**
     * Unlike the library's PendingResult, there is no await here.
     */
    void setCallback(Callback<T> callback);

    void cancel();

    interface Callback<T> {

        void onResult(T result);

        void onFailure(Throwable e);
    }
}
