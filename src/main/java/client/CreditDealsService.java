/*
 * Retrofit declarations for the credits module's deal endpoints. Each call is a POST with a JSON
 * content type, routed by the Domain-Name header, and each yields a single response.
 */
package client;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import ua.renlalix.cb.data.network.request.CreditDealDetailsRequest;
import ua.renlalix.cb.data.network.response.CreditDealResponse;
import ua.renlalix.cb.data.network.response.RaldeVioResponse;

/**
 * Credit deals in the credits module ("acr", the same login as credit.order.CreditsService), sent
 * to the host named by "Domain-Name: v3_base_url": the company's deals, one deal by its id and the
 * company's credit limits.
 */
public interface CreditDealsService {

    /**
     * No body is sent, so the server works out whose deals to return from the request context
     * alone.
     */
    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @POST("/api/acr/deals")
    Single<List<CreditDealResponse>> getDeals();

    /**
     * The deal id travels in the JSON request body, not in the path.
     */
    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @POST("/api/acr/deal_details")
    Single<CreditDealResponse> getDealDetails(@Body CreditDealDetailsRequest request);

    @Headers({"Domain-Name: v3_base_url", "Content-Type: application/json"})
    @POST("/api/acr/limits")
    Single<RaldeVioResponse> getLimits();
}
