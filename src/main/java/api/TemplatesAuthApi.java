/*
 * Declares a Retrofit POST that sends a templates auth request body with a company_id query
 * parameter and emits one TemplatesAuthResponse through an RxJava Single, carrying a Domain-Name
 * header on every request.
 */
package api;

import ua.renlalix.cb.data.network.request.TemplatesAuthRequest;
import ua.renlalix.cb.data.network.response.TemplatesAuthResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TemplatesAuthApi {
    @Headers("Domain-Name: tpm_base_url")
    @POST("/tpm/auth")
    Single<TemplatesAuthResponse> authorize(
            @Body TemplatesAuthRequest body,
            @Query("company_id") String companyId
    );

}
