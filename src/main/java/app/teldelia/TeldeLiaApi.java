/*
 * Retrofit calls that read and write the payment tab settings at one path. Each call sends a
 * Domain-Name header of v3_base_url and Cache-Control no-cache. Saving returns only the raw
 * response, with no body type.
 */
package app.teldelia;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.TeldeLiaSaveRequest;
import ua.renlalix.cb.data.network.response.TeldeLiaResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TeldeLiaApi {

    @GET("/api/tabs/settings")
    @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
    Single<TeldeLiaResponse> getTeldeLia();

    @POST("/api/tabs/settings")
    @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
    Single<Response<Void>> saveTeldeLia(@Body TeldeLiaSaveRequest request);
}
