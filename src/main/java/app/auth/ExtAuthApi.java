/*
 * Retrofit interface for loading the per-module auth parameters that BaseAuth reads its "data"
 * entry from.
 */
package app.auth;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface ExtAuthApi {

    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @GET("/api/v2/extauth/{module}")
    Single<Map<String, String>> fetchExtAuth(@Path("module") String module);

    /**
     * Same endpoint, with the company id as a query parameter, used where auth depends on
     * sessionKey.
     */
    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @GET("/api/v2/extauth/{module}")
    Single<Map<String, String>> fetchExtAuthByCompany(@Path("module") String module, @Query("company_id") String companyId);
}
