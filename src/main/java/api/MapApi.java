/*
 * A single Retrofit GET that returns branch points wrapped in Response. HTTP error codes therefore
 * arrive as values for the caller to inspect, not as stream errors.
 */
package api;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ua.renlalix.cb.utils.rest.models.PrivatGeoPoint;

/**
 * Bank branches around a point, for the branches map.
 */
public interface MapApi {

    @GET("/branches")
    Observable<Response<List<PrivatGeoPoint>>> getBranches(@Query("lat") double latitude,
                                                           @Query("lon") double longitude,
                                                           @Query("radius") int radius);
}
