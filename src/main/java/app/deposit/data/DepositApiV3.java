/*
 * Mirrors most of DepositApi under paths prefixed with /deposit, with the Domain-Name header set
 * to v3_base_url instead of dst_base_url. Method names, parameters and return types match their
 * counterparts there. The signers, order documents, orders and sign calls are absent, so code that
 * switches between the two interfaces can rely only on the shared set. Each method returns a
 * Single that emits one decoded response or the error.
 */
package app.deposit.data;

import java.util.List;
import java.util.Map;

import ua.renlalix.cb.data.network.request.DepositsAuthRequest;
import ua.renlalix.cb.data.network.request.GetDepositRatesRequest;
import ua.renlalix.cb.data.network.response.DepositInfoResponse;
import ua.renlalix.cb.data.network.response.DepositOperationResponse;
import ua.renlalix.cb.data.network.response.DepositRatesResponse;
import ua.renlalix.cb.data.network.response.DepositResponse;
import ua.renlalix.cb.data.network.response.DepositStatementsResponse;
import ua.renlalix.cb.data.network.response.DepositsAuthModuleResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DepositApiV3 {

    /**
     * Same body contract as DepositApi.partialWithdrawal: one flat JSON object built from the
     * string map.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/deposit/api/deposit/v2/partial_withdrawal_v3")
    Single<DepositOperationResponse> partialWithdrawal(@Body Map<String, String> body);

    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/deposit/api/deposit/v2/refill")
    Single<DepositOperationResponse> refill(@Body Map<String, String> body);

    /**
     * The result has the same shape as in DepositApi: two nested string-keyed JSON objects ending
     * in lists of deposits.
     */
    @GET("/deposit/api/deposit/v2/deals/closed")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<Map<String, Map<String, List<DepositResponse>>>> closedDeals();

    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/deposit/api/deposit/v2/create/v2")
    Single<DepositOperationResponse> create(@Body Map<String, String> body);

    /**
     * Null query values are dropped from the URL, so an absent branch, ref or type produces a
     * request without that parameter.
     */
    @GET("/deposit/api/deposit/v2/info")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<DepositInfoResponse> info(@Query("branch") String branch, @Query("ref") String ref, @Query("type") String type);

    @GET("/deposit/api/deposit/v2/deals/active")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<Map<String, Map<String, List<DepositResponse>>>> activeDeals();

    /**
     * Rates share the nested map shape of the deal lists, with lists of DepositRatesResponse at
     * the bottom.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/deposit/api/deposit/v2/get_rates_new")
    Single<Map<String, Map<String, List<DepositRatesResponse>>>> rates(@Body GetDepositRatesRequest request);

    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/deposit/api/deposit/v2/rest_auth")
    Single<DepositsAuthModuleResponse> depositAuth(@Body DepositsAuthRequest request);

    /**
     * The dates go out as the caller's strings, unchanged; this interface neither formats nor
     * checks them.
     */
    @GET("/deposit/api/deposit/v2/transactions")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<DepositStatementsResponse> transactions(@Query("depositAccount") String depositAccount, @Query("percentAccount") String percentAccount,
                                                @Query("start") String from, @Query("end") String to);

    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/deposit/api/deposit/v2/renew")
    Single<DepositOperationResponse> renew(@Body Map<String, String> body);

    /**
     * Close, renew, refill, create and partial withdrawal all return DepositOperationResponse, so
     * callers can handle their outcome in one place.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/deposit/api/deposit/v2/close_v3")
    Single<DepositOperationResponse> close(@Body Map<String, String> body);
}
