/*
 * Declares the Retrofit endpoints for electronic documents. Retrofit turns each method into an
 * HTTP request built from its annotations: @Path values go into the URL, @Query values are
 * appended, @Field values form a url-encoded body and @Body objects are serialized by the
 * configured converter. Each method returns an RxJava Single that emits the converted response or
 * an error. Every endpoint sends the same Domain-Name header. ElectronicDocumentRepository passes
 * these Singles through network.execute before mapping them.
 */
package documents;

import okhttp3.ResponseBody;

import ua.renlalix.cb.data.network.request.BudgetPaymentCreatedRequest;
import ua.renlalix.cb.data.network.request.CreateInvoiceRequest;
import ua.renlalix.cb.data.network.request.TaxServiceRequest;
import ua.renlalix.cb.data.network.response.CreateInvoiceResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentForSignResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentInvoiceDetailsResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentNumberResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentOperationResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentPaymentResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ElectronicDocumentApi {

    @GET("/journal/v2/payment-info/{id}")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/json", "Cache-Control: no-cache"})
    Single<ElectronicDocumentPaymentResponse> getPaymentInfo(
            @Path("id") String id);

    /**
     * Fetches the content to be signed for a document. The signed result goes back through
     * uploadSignedDocument, which takes the id as a long rather than the String used here, so a
     * caller holding one form must convert it.
     */
    @GET("/journal/v2/base64_for_sign/{id}")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/json", "Cache-Control: no-cache"})
    Single<ElectronicDocumentForSignResponse> getDocumentForSign(
            @Path("id") String docId,
            @Query("okpo") String okpo);

    @POST("/loader/v2/upload-signed-base64")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/x-www-form-urlencoded", "Cache-Control: no-cache"})
    @FormUrlEncoded
    Single<ElectronicDocumentOperationResponse> uploadSignedDocument(
            @Field("id") long docId,
            @Field("okpo") String okpo,
            @Field("file") String body);

    @GET("/journal/v2/get-doc/{id}")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/json", "Cache-Control: no-cache"})
    Single<ElectronicDocumentInvoiceDetailsResponse> getDocument(
            @Path("id") String id);

    /**
     * cxpType is sent as a query parameter. The repository always passes one fixed value and adds
     * one to the returned maximum itself.
     */
    @GET("/journal/v2/last-edi-number")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/json", "Cache-Control: no-cache"})
    Single<ElectronicDocumentNumberResponse> getLastDocumentNumber(
            @Query("cxpType") String type);

    @POST("/loader/v2/create")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/json", "Cache-Control: no-cache"})
    Single<CreateInvoiceResponse> createDocument(
            @Body CreateInvoiceRequest body);

    /**
     * Returns the raw OkHttp ResponseBody without conversion, so whoever subscribes must read and
     * close it.
     */
    @POST("/auth/rsaAuth")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/x-www-form-urlencoded", "Cache-Control: no-cache"})
    @FormUrlEncoded
    Single<ResponseBody> rsaAuth(
            @Field("rsaAuthData") String body,
            @Field("systemId") String sessionId,
            @Field("applicationId") String applicationId);

    @POST("/journal/v2/budget/pull_data_from_cabinet")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/json", "Cache-Control: no-cache"})
    Single<ElectronicDocumentOperationResponse> pullDataFromCabinet(
            @Body TaxServiceRequest body,
            @Query("okpo") String okpo);

    /**
     * The id fills the URL path and the other three values go into the form body. Unlike the other
     * endpoints, no Cache-Control header is sent.
     */
    @POST("/journal/v2/payment-created/{id}")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/x-www-form-urlencoded"})
    @FormUrlEncoded
    Single<ElectronicDocumentOperationResponse> markPaymentCreated(
            @Path("id") String docId,
            @Field("paymentRef") String paymentRef,
            @Field("okpo") String okpo,
            @Field("senderOkpo") String senderOkpo);

    @POST("/journal/v2/budget/add_payment")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/json", "Cache-Control: no-cache"})
    Single<ElectronicDocumentOperationResponse> addBudgetPayment(
            @Body BudgetPaymentCreatedRequest body,
            @Query("okpo") String okpo);

    /**
     * Reuses the CreateInvoiceRequest body from createDocument, so one mapper output serves both
     * creating and editing, with the document id carried in the path.
     */
    @POST("/loader/v2/edit/{id}")
    @Headers({"Domain-Name: docs_base_url", "Content-Type: application/json", "Cache-Control: no-cache"})
    Single<ElectronicDocumentOperationResponse> editDocument(
            @Path("id") String id,
            @Body CreateInvoiceRequest body);
}
