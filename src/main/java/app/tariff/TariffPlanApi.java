/*
 * Retrofit endpoints for tariff plans, each returning an RxJava Single: a tariff list per
 * language, authorization, and reading and setting the current tariff. The list call sends
 * Domain-Name v3_base_url and the others send tariff_plan_base_url; all but authorize also send
 * Cache-Control: no-cache.
 */
package app.tariff;

import java.util.Map;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.AuthServiceRequest;
import ua.renlalix.cb.data.network.response.CurrentTariffPlanResponse;
import ua.renlalix.cb.data.network.response.TariffPlanAuthResponse;
import ua.renlalix.cb.data.network.response.TariffPlanResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface TariffPlanApi {

    @GET("/stub/tariffs/{lang}/data.json")
    @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
    Single<TariffPlanResponse> getTariffPlans(@Path("lang") String lang);

    @Headers({"Domain-Name: tariff_plan_base_url"})
    @POST("/tp/auth")
    Single<TariffPlanAuthResponse> authorize(@Body AuthServiceRequest req);

    @Headers({"Domain-Name: tariff_plan_base_url",
            "Cache-Control: no-cache"})
    @GET("/tp/get_current_tariff")
    Single<CurrentTariffPlanResponse> getCurrentTariff();

    /**
     * Response<Void> leaves the body unread, so callers get only the HTTP response; the map is
     * sent as the request body.
     */
    @Headers({"Domain-Name: tariff_plan_base_url",
            "Cache-Control: no-cache"})
    @PUT("/tp/set_tariff")
    Single<Response<Void>> setTariffRequest(@Body Map<String, String> req);
}
