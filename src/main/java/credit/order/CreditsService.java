/*
 * Retrofit interface over the credits module. Every method is a POST with a JSON body under
 * /api/acr and returns an RxJava Single that emits the parsed response once or fails with the
 * network error. Each method repeats the same two headers, so a new endpoint has to copy both.
 */
package credit.order;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import ua.renlalix.cb.data.network.request.AuthModuleRequest;
import ua.renlalix.cb.data.network.request.CreditConditionsRequest;
import ua.renlalix.cb.data.network.request.CreditOrderRequest;
import ua.renlalix.cb.data.network.request.CreditRequestDetailsRequest;
import ua.renlalix.cb.data.network.request.CreditRequestRequest;
import ua.renlalix.cb.data.network.response.CreditConditionResponse;
import ua.renlalix.cb.data.network.response.CreditConditionsResponse;
import ua.renlalix.cb.data.network.response.CreditExchangeRateResponse;
import ua.renlalix.cb.data.network.response.CreditNewOrderResponse;
import ua.renlalix.cb.data.network.response.CreditRequestResponse;
import ua.renlalix.cb.data.network.response.CreditRequestStageResponse;
import ua.renlalix.cb.data.network.response.CreditsAuthResponse;
import ua.renlalix.cb.data.network.response.ListResponse;

/**
 * Credits module endpoints ("acr"), sent to the host named by "Domain-Name: v3_base_url": the
 * module login, credit conditions and rates for new orders, and the client's credit requests.
 */
public interface CreditsService {

    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @POST("/api/acr/auth")
    Single<CreditsAuthResponse> authorize(@Body AuthModuleRequest request);

    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @POST("/api/acr/conditions")
    Single<CreditConditionsResponse<CreditConditionResponse>> conditions(@Body CreditConditionsRequest request);

    /**
     * The only call without a body. It is still a POST, so it cannot be swapped for a GET.
     */
    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @POST("/api/acr/exchange_rates")
    Single<ListResponse<CreditExchangeRateResponse>> exchangeRates();

    /**
     * Sends an order request that has already been built, and gets back a single response object
     * rather than a list.
     */
    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @POST("/api/acr/new_order")
    Single<CreditNewOrderResponse> newOrder(@Body CreditOrderRequest request);

    /**
     * The response is parsed straight into a bare list, unlike exchangeRates, which wraps its
     * items in ListResponse.
     */
    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @POST("/api/acr/requests")
    Single<List<CreditRequestResponse>> getCreditRequests(@Body CreditRequestRequest request);

    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @POST("/api/acr/request_details")
    Single<List<CreditRequestStageResponse>> getCreditRequestDetails(@Body CreditRequestDetailsRequest request);
}
