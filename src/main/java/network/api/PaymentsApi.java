/*
 * Declares the Retrofit interface for the main payment service: journal listing and search,
 * payment creation, update, signing, processing and cancellation, balances, company lists,
 * settings and session calls. Nearly every method carries the v3_base_url Domain-Name key;
 * getExchangeRates uses auth_base_url, processQr uses qr_base_url and getDutyDepartments uses
 * mobile_api_base_url. Calls return Observable, except smartIdNoQr, extendSession and
 * getAuthChannel, which return Single. Those wrapping Response<T> give the caller the status and
 * error body, while the rest fail through onError on a non-2xx status.
 */
package network.api;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import app.payment.model.PaymentInternalType;

import retrofit2.Response;

import ua.renlalix.cb.data.network.response.AcskSettingsResponse;
import ua.renlalix.cb.data.network.response.DutyDepartmentResponse;
import ua.renlalix.cb.data.network.response.PaymentPredResponse;
import ua.renlalix.cb.data.network.response.PaymentRevokePdfIdResponse;
import ua.renlalix.cb.data.network.response.PaymentRevokePdfResponse;
import ua.renlalix.cb.domain.models.Autosign;
import ua.renlalix.cb.domain.models.CompaniesRequestBody;
import ua.renlalix.cb.domain.models.IncomePaymentsRequest;
import ua.renlalix.cb.domain.models.PaymentRevokeRequest;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SearchCompaniesRequestBody;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.utils.rest.models.AccountBalance;
import ua.renlalix.cb.utils.rest.models.Balance;
import ua.renlalix.cb.utils.rest.models.Bank;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeRatesResponse;
import ua.renlalix.cb.utils.rest.models.Message;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.json.CompaniesResponse;
import ua.renlalix.cb.utils.rest.models.json.PaymentSendResponse;
import ua.renlalix.cb.utils.rest.models.json.ZenveRelResponse;
import ua.renlalix.cb.utils.rest.models.json.PaymentsResult;
import ua.renlalix.cb.utils.rest.models.json.SwiftRequisitesResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import androidx.core.util.Pair;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.PUT;

/**
 * Leading-slash paths resolve against the host root of whichever base URL the Domain-Name key
 * selects.
 */
public interface PaymentsApi {
    /**
     * types is an array, so Retrofit adds one internal_type[] pair per element; two types become
     * two repeated internal_type[] keys, and a null array omits the key. limit and archive are
     * primitives and are always sent, while a null searchData, fromDate, toDate or paginationId is
     * dropped, so a first request can pass null for the cursor.
     */
    @GET("/api/journal/ftsearch/v3")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Response<PaymentsResult>> searchJournal(@Query("tab") String tab,
                                                   @Query("search_data") String searchData,
                                                   @Query("internal_type[]") PaymentInternalType[] types,
                                                   @Query("limit") int limit,
                                                   @Query("fromDate") String fromDate,
                                                   @Query("toDate") String toDate,
                                                   @Query("pagination_id") String paginationId,
                                                   @Query("archive") boolean isArchive);

    /**
     * Sets two request headers per call: x-system-id from systemId, which is skipped when null,
     * and x-how-create from the int, which is always present as its decimal text, for example 2
     * becomes "2".
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/create_with_pred")
    Observable<Response<Map<String, Object>>> createPaymentWithPred(@Body Payment payment,
                                                                @Header("x-system-id") String systemId,
                                                                @Header("x-how-create") int howCreate);

    /**
     * Response<Void> discards any body, so the caller judges success by the status code alone.
     */
    @DELETE("/api/payments/{ref}")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Response<Void>> deletePaymentByRef(@Path("ref") String ref);

    /**
     * A POST with no body; the server's updated Payment comes back inside Response.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/{ref}/mark")
    Observable<Response<Payment>> markPayment(@Path("ref") String ref);

    /**
     * No Content-Type header is declared here, so the converter that serializes the map supplies
     * the body's media type.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/v2/leavecomment")
    Observable<Response<Void>> leaveComment(@Body Map<String, String> json);

    /**
     * The account number fills the path and must be non-null, or building the call throws.
     */
    @GET("/api/balance/{accountNumber}")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Response<AccountBalance>> getAccountBalance(@Path("accountNumber") String accountNumber);

    /**
     * Unlike most calls here it returns Single, not Observable. skip_send is a boxed Boolean, so it can also
     * be left null.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/{ref}/smartid_noqr")
    Single<Response<Void>> smartIdNoQr(@Path("ref") String ref,
                                       @Body Map<String, String> json,
                                       @Query("skip_send") Boolean skipSend);

    /**
     * One of four methods that post to /api/companies/v3; they differ in body and in how the reply
     * is decoded. Here the reply becomes a map keyed by SignLevel, with company_id added as a
     * query.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/companies/v3")
    Observable<Response<Map<SignLevel, Role>>> getCompanyRoles(@Body Map<String, String> signData, @Query("company_id") String companyId);

    /**
     * Writes the JsonObject exactly as given; getSettings reads the same resource back.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/settings")
    Observable<Response<Void>> updateSettings(@Body JsonObject body);

    /**
     * The path keeps its trailing slash. The income filter travels in the body rather than as
     * queries, unlike the journal calls.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/income/")
    Observable<Response<PaymentsResult>> getIncomePayments(@Body IncomePaymentsRequest incomePaymentsRequest);

    /**
     * Hits the same endpoint as getCompanyRoles with the parameters in the opposite order, and
     * decodes the reply as a list of Company.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/companies/v3")
    Observable<Response<List<Company>>> getCompanies(@Query("company_id") String companyId, @Body Map<String, String> signData);

    /**
     * The only call routed by the qr_base_url key. The reply stays a raw ResponseBody, which the
     * caller must parse and close.
     */
    @Headers({
            "Domain-Name: qr_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/qr/process")
    Observable<Response<ResponseBody>> processQr(@Body Map<String, String> data);

    /**
     * Needs both the payment reference and a pdf id in the path; a null in either throws when the
     * request is built.
     */
    @GET("/api/payments/{pay_ref}/cancel/pdf/{pdf_id}")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<PaymentRevokePdfResponse> getRevokePdf(@Path("pay_ref") String pay_ref, @Path("pdf_id") String pdf_id);

    /**
     * Uses the same path as createPaymentV2 but without the x-system-id and x-how-create headers.
     * skipDuplicateCheck is boxed, so null leaves skip_dublicate_check out of the URL, while true
     * or false sends it explicitly.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/create/v2")
    Observable<Response<Map<String, Object>>> createPayment(@Body Payment payment, @Query("skip_dublicate_check") Boolean skipDuplicateCheck);

    /**
     * Emits the bare JsonObject with no Response wrapper; HTTP failures surface through onError.
     */
    @GET("/api/server_time")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<JsonObject> getServerTime();

    /**
     * Mirrors searchJournal but takes sign_waiting in place of search_data. sign_waiting is boxed,
     * so null drops that filter, whereas limit and archive are always sent.
     */
    @GET("/api/journal/v3")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Response<PaymentsResult>> getJournalV3(@Query("tab") String tab,
                                                  @Query("sign_waiting") Boolean signWaiting,
                                                  @Query("internal_type[]") PaymentInternalType[] types,
                                                  @Query("limit") int limit,
                                                  @Query("fromDate") String fromDate,
                                                  @Query("toDate") String toDate,
                                                  @Query("pagination_id") String paginationId,
                                                  @Query("archive") boolean isArchive);

    /**
     * Takes only the payment reference, whereas getRevokePdf also needs a pdf id; it decodes into
     * the same response type that cancelPayment returns.
     */
    @GET("/api/payments/{pay_ref}/cancel/pdf")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<PaymentRevokePdfIdResponse> getRevokePdfId(@Path("pay_ref") String ref);

    /**
     * The only call routed by auth_base_url; its path carries its own version prefix and a
     * trailing slash.
     */
    @Headers({
            "Domain-Name: auth_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/v3/api/1/info/currency/history/")
    Observable<Response<ExchangeRatesResponse>> getExchangeRates(@Body Map<String, String> reqMap);

    /**
     * The only call using PUT as its method annotation.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @PUT("/api/payments/{ref}")
    Observable<Response<Void>> updatePayment(@Path("ref") String ref, @Body Payment payment);

    /**
     * Decoding straight into a Pair of Payment and JsonObject depends on the converter registered
     * with Retrofit being able to build that pair from the response.
     */
    @GET("/api/payments/{ref}/info")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Pair<Payment, JsonObject>> getPaymentInfo(@Path("ref") String ref);

    /**
     * ekbId fills the path; company_id is left off the URL when companyEid is null.
     */
    @GET("/api/v2/balance/{ekbId}")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Balance> getBalance(@Path("ekbId") String ekbId, @Query("company_id") String companyEid);

    /**
     * Reads a static JSON file from the mobile_api_base_url host and decodes it into a list.
     */
    @Headers({
            "Domain-Name: mobile_api_base_url",
            "Cache-Control: no-cache"
    })
    @GET("/duty_departments.json")
    Observable<List<DutyDepartmentResponse>> getDutyDepartments();

    /**
     * Only the status matters here, since the Void body is discarded.
     */
    @GET("/api/init_data")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Response<Void>> initData();

    /**
     * Fetches a static JSON file from the v3 host rather than an /api endpoint.
     */
    @GET("/mobile/settingsAcsk.json")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<AcskSettingsResponse> getAcskSettings();

    /**
     * Shares its path with getExtAuthModule, which omits company_id; module is required in both.
     */
    @GET("/api/v2/extauth/{module}")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Map<String, String>> getExtAuth(@Path("module") String module, @Query("company_id") String companyId);

    /**
     * Returns Single like smartIdNoQr and getAuthChannel; all the other calls return Observable.
     */
    @GET("/api/session/extend")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Single<Response<Void>> extendSession();

    /**
     * The trailing slash in the path is kept exactly as written.
     */
    @GET("/api/payments/docnum/")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Response<Message>> getDocNumber();

    /**
     * Posts a typed CompaniesRequestBody to the shared companies endpoint and decodes the reply
     * into CompaniesResponse, as searchCompanies does.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/companies/v3")
    Observable<Response<CompaniesResponse>> getCompaniesByBody(@Body CompaniesRequestBody companiesRequestBody);

    /**
     * The JsonObject is wrapped in Response, so the status and error body are available to the
     * caller.
     */
    @GET("/api/auth_channel")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Single<Response<JsonObject>> getAuthChannel();

    /**
     * Posts a typed search body to the same companies endpoint, with the same reply type as
     * getCompaniesByBody.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/companies/v3")
    Observable<Response<CompaniesResponse>> searchCompanies(@Body SearchCompaniesRequestBody searchCompaniesRequestBody);

    /**
     * Same path as getExtAuth but sends no company_id query.
     */
    @GET("/api/v2/extauth/{module}")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Map<String, String>> getExtAuthModule(@Path("module") String module);

    /**
     * The status request map is posted as JSON, and the reply decodes into Autosign.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/autosigns/status")
    Observable<Response<Autosign>> getAutosignStatus(@Body Map<String, String> request);

    /**
     * Issues a DELETE with a company_id query; the reply decodes into ZenveRelResponse inside
     * Response.
     */
    @DELETE("/api/payments/{ref}/sign_discard")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<Response<ZenveRelResponse>> discardPaymentSign(@Path("ref") String ref,
                                                                    @Query("company_id") String currentCompanyId);

    /**
     * All five values are optional queries, and any null one is left out of the URL.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @GET("/api/v3/pmntpdf")
    Observable<Response<Map<String,Object>>> getPaymentPdf(@Query("bplRefn") String refn,
                                                       @Query("payer_account")String payerAccount,
                                                       @Query("v3PmntRef")String v3PmntRef,
                                                       @Query("pmntRef")String pmntRef,
                                                       @Query("pmntDate") String pmntDate);
    /**
     * Combines createPayment and createPaymentWithPred: it sends the duplicate-check flag plus
     * both creation headers to the /create/v2 path. A null systemId drops its header, while
     * howCreate is always sent.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/create/v2")
    Observable<Response<Map<String, Object>>> createPaymentV2(@Body Payment payment,
                                                          @Query("skip_dublicate_check") Boolean skipDuplicateCheck,
                                                          @Header("x-system-id") String systemId,
                                                          @Header("x-how-create") int howCreate);
    /**
     * Posts the revoke request for one payment and decodes the reply directly, so HTTP errors
     * arrive through onError.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/{pay_ref}/cancel")
    Observable<PaymentRevokePdfIdResponse> cancelPayment(@Path("pay_ref") String ref,
                                                     @Body PaymentRevokeRequest request);

    /**
     * types expands into repeated internal_type[] pairs as in searchJournal, and the reply is
     * decoded as a String-to-Long map.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @GET("/api/v4/archive/pay_status")
    Observable<Response<Map<String, Long>>> getPayStatus(@Query("corp_eid") String companyEid, @Query("internal_type[]") PaymentInternalType[] types);

    /**
     * The mfo value fills the path; a null currentCompanyId drops the company_id query.
     */
    @GET("/api/payments/mfo/{mfo}")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Response<List<Bank>>> getBanksByMfo(@Path("mfo") String mfo, @Query("company_id") String currentCompanyId);

    /**
     * Reads a fixed stub JSON file under /stub rather than a live endpoint.
     */
    @GET("/stub/requisites/swift.json")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Observable<SwiftRequisitesResponse> getSwiftRequisitesStub();

    /**
     * A POST with no body; only the reference in the path selects the payment.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/{ref}/process")
    Observable<Response<PaymentSendResponse>> processPayment(@Path("ref") String ref);

    /**
     * Response<Object> leaves the body type open, so with a JSON converter it arrives as generic
     * maps, lists or primitives.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/{ref}/prepare")
    Observable<Response<Object>> preparePayment(@Path("ref") String ref);

    /**
     * A batch cancel with no reference in the path, unlike cancelPayment; the map body carries
     * what to cancel.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/cancel")
    Observable<Response<Void>> cancelPayments(@Body Map<String, String> body);

    /**
     * The Payment is posted as JSON, and the reply decodes directly into PaymentPredResponse with
     * no Response wrapper.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/pred")
    Observable<PaymentPredResponse> getPaymentPred(@Body Payment body);

    /**
     * The settings object that updateSettings writes; read for single flags such as
     * additional_commission.
     */
    @GET("/api/settings")
    @Headers({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    Observable<JsonObject> getSettings();

    /**
     * Sends a payment's signature; the body holds pay_ref and sign.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/sign")
    Observable<Response<Void>> sendSign(@Body Map<String, String> body);
}
