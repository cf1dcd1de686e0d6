/*
 * Retrofit interface for two POST calls to wrm_proxy, both returned as RxJava Single and both
 * sending the same Domain-Name header.
 */
package quarivia.sign;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.QuariViaSignRequest;
import ua.renlalix.cb.data.network.response.QuariViaBaseResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * authorizeP24 sends form-encoded fields and returns Response<Void>, so callers get the HTTP
 * status and headers but no parsed body.
 */
public interface QuariViaApi {

    // Авторизация в wrm_proxy.
    @FormUrlEncoded
    @Headers({"Domain-Name: sp_base_url"})
    @POST("/api/wrm_proxy/auth")
    Single<Response<Void>> authorizeP24(@Field("p24auth_data") String data,
                                     @Field("systemId") String systemId);

    /**
     * passRequest sends the request as JSON and names the target action in the action_url query
     * parameter, added beside the fixed method=post parameter; the reply is parsed as
     * QuariViaBaseResponse.
     */
    @Headers({"Domain-Name: sp_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"})
    @POST("/api/wrm_proxy/pass_request?method=post")
    Single<QuariViaBaseResponse> passRequest(@Query(value = "action_url") String actionUrl,
                                               @Body QuariViaSignRequest request);

}
