/*
 * Declares the Retrofit interface for the foreign-exchange payment and contract service. Each
 * method maps one HTTP call, tagged with the fea_base_url Domain-Name key, to an RxJava Observable
 * or Single. The three auth calls post p24auth_data and systemId as a URL-encoded form; the other
 * calls declare a JSON content type. Most payment calls address an order by the id placed in the
 * {id} path segment. Methods returning Response<T> let the caller read the status and error body,
 * while the others emit an error on a non-2xx status.
 */
package network.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import ua.renlalix.cb.data.network.response.FeaContractAuthResponse;
import ua.renlalix.cb.data.network.response.FeaExchangeRatesResponse;
import ua.renlalix.cb.data.network.response.FeaPaymentsAuthResponse;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.PaymentsCounter;
import ua.renlalix.cb.utils.rest.models.json.ClarifySumResponse;
import ua.renlalix.cb.utils.rest.models.json.ExchangeContractsResponse;
import ua.renlalix.cb.utils.rest.models.json.ExchangeRequestResponse;
import ua.renlalix.cb.utils.rest.models.json.ExchangeRequestsResponse;
import ua.renlalix.cb.utils.rest.models.json.FeaRequisitesResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Observable;
import io.reactivex.Single;
import ua.renlalix.cb.data.network.request.FeaContractResumeRequest;
import ua.renlalix.cb.data.network.request.TelteTorRequest;
import ua.renlalix.cb.data.network.response.FeaContractResumeResponse;
import ua.renlalix.cb.data.network.response.TelteTorResponse;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host root of the selected
 * base URL and drops any path segment that base URL carries.
 */
public interface FeaApi {

    /**
     * Returns the raw ResponseBody, which the caller must parse and close itself. Unlike
     * authPayment and authContract, it also sends company_id as a URL query, while p24auth_data
     * and systemId travel in the form body. A null field or query value is left out of the request
     * rather than sent empty.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/x-www-form-urlencoded",
            "Cache-Control: no-cache"
    })
    @FormUrlEncoded
    @POST("/api/order/swift/auth")
    Observable<ResponseBody> authSwift(@Field("p24auth_data") String p24Auth, @Field("systemId") String systemId, @Query("company_id") String companyId);

    /**
     * The reply is decoded straight into FeaPaymentsAuthResponse with no Response wrapper, so an
     * HTTP failure reaches the subscriber as an onError with HttpException instead of as a value.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/x-www-form-urlencoded",
            "Cache-Control: no-cache"
    })
    @FormUrlEncoded
    @POST("/api/order/v2/payment/auth")
    Observable<FeaPaymentsAuthResponse> authPayment(@Field("p24auth_data") String p24Auth, @Field("systemId") String systemId);

    /**
     * market and device_model are marked encoded, so appName and deviceName are inserted as given,
     * without percent-encoding. The caller must encode spaces or reserved characters itself; a
     * device model containing a space would otherwise reach the URL raw. The prebuilt RequestBody
     * is sent as is, bypassing the JSON converter.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/order/v2/payment/sign/{id}")
    Observable<Response<Map<String, Object>>> signPayment(@Path("id") String id,
                                                      @Query("platform") String platform,
                                                      @Query(value = "market", encoded = true) String appName,
                                                      @Query(value = "device_model", encoded = true) String deviceName,
                                                      @Query("sign_type") String signType,
                                                      @Body RequestBody body);

    /**
     * The ExchangeRequest is serialized by the registered converter. It is followed by the same
     * platform, market and device_model trio as signPayment, with the same rule that the last two
     * must already be encoded.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/order/v2/payment/saveOrEdit")
    Observable<Response<Map<String, Object>>> saveOrEditPayment(@Body ExchangeRequest exchangeRequest,
                                                            @Query("platform") String platform,
                                                            @Query(value = "market", encoded = true) String appName,
                                                            @Query(value = "device_model", encoded = true) String deviceName);

    /**
     * Posts with no body; the order reference fills {id}. A null refn makes Retrofit throw while
     * building the request, because path values are mandatory.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/order/v2/payment/copyByRef/{id}")
    Observable<Response<Map<String, Object>>> copyPaymentByRef(@Path("id") String refn);

    /**
     * A GET despite the JSON content-type header; the id alone selects the order.
     */
    @GET("/api/order/v2/payment/fullOrder/{id}")
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Response<ExchangeRequestResponse>> getFullPayment(@Path("id") String ref);

    /**
     * Shares its endpoint with getContractsPage. This variant takes a free-form map and wraps the
     * result in Response, while getContractsPage takes a typed request and emits a single value.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/contract/v2/get")
    Observable<Response<ExchangeContractsResponse>> getContracts(@Body Map<String, Object> reqMap);

    /**
     * Uses GET rather than POST and carries the same device queries as signPayment.
     */
    @GET("/api/order/v2/payment/send/{id}")
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Response<Map<String, Object>>> sendPayment(@Path("id") String id,
                                                      @Query("platform") String platform,
                                                      @Query(value = "market", encoded = true) String appName,
                                                      @Query(value = "device_model", encoded = true) String deviceName);

    /**
     * Issues a DELETE on the order id. Any body the server returns is decoded as an untyped map
     * inside Response.
     */
    @DELETE("/api/order/v2/payment/delete/{id}")
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Response<Map<String, Object>>> deletePayment(@Path("id") String refn);

    /**
     * All three values go out as queries; a null one is simply omitted from the URL rather than
     * sent blank.
     */
    @GET("/api/order/swift/requisites")
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Response<FeaRequisitesResponse>> getSwiftRequisites(@Query("acc") String accountNumber,
                                                               @Query("currency") String currency,
                                                               @Query("company_id") String companyId);


    /**
     * A POST without a body, taking the same identifying queries as sendPayment but on a separate
     * path.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/order/v2/payment/sendForSign/{id}")
    Observable<Response<Map<String, Object>>> sendPaymentForSign(@Path("id") String id,
                                                             @Query("platform") String platform,
                                                             @Query(value = "market", encoded = true) String appName,
                                                             @Query(value = "device_model", encoded = true) String deviceName);

    /**
     * The Map<String, String> type means every filter value must already be a string; the
     * converter writes the map out as a flat JSON object.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/order/v2/payment/journal_all")
    Observable<Response<ExchangeRequestsResponse>> getJournal(@Body Map<String, String> reqMap);

    /**
     * Posts the whole ExchangePayment and reads back a typed ClarifySumResponse inside Response.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/order/v2/payment/clarifySum")
    Observable<Response<ClarifySumResponse>> clarifySum(@Body ExchangePayment exchangePayment);

    /**
     * The filter map is serialized the same way as in getJournal, and the reply decodes into
     * PaymentsCounter.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/order/v2/payment/counters")
    Observable<Response<PaymentsCounter>> getPaymentCounters(@Body Map<String, String> body);

    @GET("/api/order/v2/payment/content/{id}")
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Response<Map<String, Object>>> getPaymentContent(@Path("id") String refn);

    /**
     * Sends the same form fields as authPayment to the contract auth path and decodes the reply
     * directly, so errors arrive through onError.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/x-www-form-urlencoded",
            "Cache-Control: no-cache"
    })
    @FormUrlEncoded
    @POST("/api/contract/auth")
    Observable<FeaContractAuthResponse> authContract(@Field("p24auth_data") String p24Auth, @Field("systemId") String systemId);


    /**
     * Takes the same ExchangeRequest type as saveOrEditPayment but sends no device queries; the
     * reply stays an untyped map.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/order/v2/payment/forecast")
    Observable<Response<Map<String,Object>>> forecastPayment(@Body ExchangeRequest exchangeRequest);

    /**
     * As in signPayment, the caller builds the raw RequestBody itself; only the id comes from the
     * path.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/order/v2/payment/reject/{id}")
    Observable<Response<Map<String, Object>>> rejectPayment(@Path("id") String id,
                                                        @Body RequestBody body);

    /**
     * Current rates and the trade session flags; read under the payments auth session.
     */
    @GET("/api/order/v2/payment/exchangeRates")
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<FeaExchangeRatesResponse> getExchangeRates();

    /**
     * A page of the company's contracts for a period (the contracts tab), under the contract auth
     * session.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/contract/v2/get")
    Single<TelteTorResponse> getContractsPage(@Body TelteTorRequest request);

    /**
     * One contract's sent, received and balance totals; the path is inferred, the code does not
     * show it.
     */
    @Headers({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/contract/v2/resume")
    Single<FeaContractResumeResponse> getContractResume(@Body FeaContractResumeRequest request);
}
