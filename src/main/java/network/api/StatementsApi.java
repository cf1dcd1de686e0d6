/*
 * Declares the Retrofit interface for account lists, statements, print forms and attachment
 * downloads. Every method except downloadAttachment targets the v24_base_url key and takes an
 * X-CSRF-Token and an x-auth-token as call arguments, so the caller must hold both session values.
 * downloadAttachment instead fetches a caller-supplied URL tagged att_base_url. Statements are
 * paged in two ways: by offset and size in searchStatements, and by next-reference fields in
 * getSafeStatements.
 */
package network.api;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.StatementInvoiceRequest;
import ua.renlalix.cb.utils.rest.models.json.AccountsResponse;
import ua.renlalix.cb.utils.rest.models.json.StatementsResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import com.google.gson.JsonObject;
import io.reactivex.Observable;

public interface StatementsApi {
    /**
     * timestamp is a primitive long and is always sent, while a null token passed to either header
     * is skipped rather than sent empty.
     */
    @Headers({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/v24jur/print/paymentOrder/multiple")
    Observable<Response<JsonObject>> printPaymentOrders(@Header("X-CSRF-Token") String token,
                                                             @Header("x-auth-token") String parId,
                                                             @Query("jurId") String jurId,
                                                             @Query("timestamp") long timestamp,
                                                             @Body StatementInvoiceRequest invoiceRequest);

    /**
     * printType, printFormat and isExport are fixed in the path template. Retrofit appends jurId,
     * acc, d1 and d2 after them and omits any that are null.
     */
    @GET("/v24jur/print/{action}?printType=O&printFormat=pdf&isExport=false")
    @Headers({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Response<JsonObject>> printStatement(@Path("action") String action,
                                                         @Header("X-CSRF-Token") String token,
                                                         @Header("x-auth-token") String parId,
                                                         @Query("jurId") String jurId,
                                                         @Query("acc") String acc,
                                                         @Query("d1") String dateFrom,
                                                         @Query("d2") String dateTo);

    @Headers({
            "Domain-Name: att_base_url",
            "Cache-Control: no-cache"
    })
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadAttachment(@Url String url);

    /**
     * statementsCount goes out as from and statementsPerPage as size; for example, 40 and 20
     * produce from=40&size=20. Both are primitive ints and are always present, while the
     * JsonObject supplies the body.
     */
    @Headers({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    @POST("/v24jur/statements/search")
    Observable<Response<StatementsResult>> searchStatements(@Body JsonObject reqObj,
                                                        @Header("X-CSRF-Token") String token,
                                                        @Header("x-auth-token") String parId,
                                                        @Query("num") String accountNumber,
                                                        @Query("d1") String from,
                                                        @Query("d2") String to,
                                                        @Query("from") int statementsCount,
                                                        @Query("size") int statementsPerPage);

    /**
     * withClosed=true is fixed in the path, so closed accounts are requested on every call.
     */
    @GET("/v24jur/accounts/cut?withClosed=true")
    @Headers({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Response<AccountsResponse>> getAccounts(@Header("X-CSRF-Token") String token, @Header("x-auth-token") String parId, @Query("jurId") String companyId);

    /**
     * nextRef, newtRefN and nextRefDate are dropped when null, so a request can omit them; portion
     * is a primitive int and is always sent.
     */
    @GET("/v24jur/statements/new/safe")
    @Headers({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    Observable<Response<StatementsResult>> getSafeStatements(@Header("X-CSRF-Token") String token,
                                                         @Header("x-auth-token") String parId,
                                                         @Query("jurId") String jurId,
                                                         @Query("num") String accountId,
                                                         @Query("d1") String dateFrom,
                                                         @Query("d2") String dateTo,
                                                         @Query("portion") int portion,
                                                         @Query("nextRef") String nextRef,
                                                         @Query("newtRefN") String newtRefN,
                                                         @Query("nextRefDate") String nextRefDate);
}
