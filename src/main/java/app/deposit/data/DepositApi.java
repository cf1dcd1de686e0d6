/*
 * Declares the Retrofit endpoints for deposit operations, each returning an RxJava Single that
 * emits the decoded response once or signals the failure. Every method sends a Domain-Name header
 * with the value dst_base_url and a no-cache Cache-Control header, and all but orderDocuments also
 * declare a JSON Content-Type. Account actions (withdrawal, refill, create, renew, close) post a
 * flat string map and share DepositOperationResponse, while deal lists and rates come back as two
 * nested string-keyed JSON objects. Because every path starts with "/", Retrofit resolves it from
 * the host root and drops any path segment of the base URL.
 */
package app.deposit.data;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import ua.renlalix.cb.data.network.request.DepositsAuthRequest;
import ua.renlalix.cb.data.network.request.GetDepositRatesRequest;
import ua.renlalix.cb.data.network.response.DepositInfoResponse;
import ua.renlalix.cb.data.network.response.DepositOperationResponse;
import ua.renlalix.cb.data.network.response.DepositOrdersResponse;
import ua.renlalix.cb.data.network.response.DepositRatesResponse;
import ua.renlalix.cb.data.network.response.DepositResponse;
import ua.renlalix.cb.data.network.response.DepositSignOrderResponse;
import ua.renlalix.cb.data.network.response.DepositSignersResponse;
import ua.renlalix.cb.data.network.response.DepositStatementsResponse;
import ua.renlalix.cb.data.network.response.DepositsAuthModuleResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DepositApi {

    /**
     * The map is serialized as one flat JSON object of string fields; the signature fixes no keys,
     * so the caller decides which fields go in.
     */
    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/api/deposit/v2/partial_withdrawal_v3")
    Single<DepositOperationResponse> partialWithdrawal(@Body Map<String, String> body);

    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/api/deposit/v2/refill")
    Single<DepositOperationResponse> refill(@Body Map<String, String> body);

    /**
     * Annotation order does not matter to Retrofit; the result nests two string-keyed objects, the
     * inner one mapping each key to a list of deposits.
     */
    @GET("/api/deposit/v2/deals/closed")
    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<Map<String, Map<String, List<DepositResponse>>>> closedDeals();

    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/api/deposit/v2/create/v2")
    Single<DepositOperationResponse> create(@Body Map<String, String> body);

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, rather than sending
     * it empty.
     */
    @GET("/api/deposit/v2/info")
    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<DepositInfoResponse> info(@Query("branch") String branch, @Query("ref") String ref, @Query("type") String type);

    @GET("/api/deposit/v2/deals/active")
    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<Map<String, Map<String, List<DepositResponse>>>> activeDeals();

    @GET("/api/deposit/v2/signers")
    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<DepositSignersResponse> signers();

    /**
     * Returns the raw body without decoding it, so the caller reads the bytes and must close the
     * body; no Content-Type is declared because nothing is sent.
     */
    @GET("/api/deposit/v2/orders/documents")
    @Headers({
            "Domain-Name: dst_base_url",
            "Cache-Control: no-cache",
    })
    Single<ResponseBody> orderDocuments(@Query("orderId") String id);

    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/api/deposit/v2/get_rates_new")
    Single<Map<String, Map<String, List<DepositRatesResponse>>>> rates(@Body GetDepositRatesRequest request);

    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/api/deposit/v2/rest_auth")
    Single<DepositsAuthModuleResponse> depositAuth(@Body DepositsAuthRequest request);

    /**
     * start and end go out exactly as the strings given, so their date format is up to the caller.
     */
    @GET("/api/deposit/v2/transactions")
    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<DepositStatementsResponse> transactions(@Query("depositAccount") String depositAccount, @Query("percentAccount") String percentAccount,
                                                @Query("start") String from, @Query("end") String to);

    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/api/deposit/v2/renew")
    Single<DepositOperationResponse> renew(@Body Map<String, String> body);

    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/api/deposit/v2/close_v3")
    Single<DepositOperationResponse> close(@Body Map<String, String> body);

    /**
     * Unlike the other posts, this takes Map<String, Object>, so numbers or nested maps in it are
     * serialized with their own JSON types.
     */
    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/api/deposit/v2/orders")
    Single<DepositOrdersResponse> orders(@Body Map<String, Object> body);

    /**
     * The order id goes in the query string, while the body is sent as the given RequestBody
     * without passing through the JSON converter.
     */
    @Headers({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @POST("/api/deposit/v2/sign")
    Single<DepositSignOrderResponse> sign(@Query("id") long id, @Body RequestBody body);
}
