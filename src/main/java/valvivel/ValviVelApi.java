/*
 * Declares the HTTP endpoints of the e-reporting service as Retrofit methods that return RxJava
 * Singles. Each Single emits one parsed response or an error. Nothing is sent until the Single is
 * subscribed, and each subscription repeats the call. Every endpoint sends the Domain-Name header
 * with the key e_reporting_base_url, which is the same key the repository uses to look up the base
 * URL in NetworkConfig.baseUrls when it builds page links. The paths begin with a slash, so
 * Retrofit resolves them against the host root and drops any path part of the base URL.
 */
package valvivel;

import ua.renlalix.cb.data.network.request.ValviVelAuthRequest;
import ua.renlalix.cb.data.network.request.ValviVelCreateDocumentRequest;
import ua.renlalix.cb.data.network.request.ValviVelDocRequest;
import ua.renlalix.cb.data.network.request.ValviVelDocTypeRequest;
import ua.renlalix.cb.data.network.request.ValviVelJournalRequest;
import ua.renlalix.cb.data.network.request.ValviVelSignRequest;
import ua.renlalix.cb.data.network.response.ValviVelAuthResponse;
import ua.renlalix.cb.data.network.response.ValviVelDecryptDataStateResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodsResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypeSettingsResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypesResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetDecryptDataResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetDocumentResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetPrintedFormResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetReceiptsResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetSignDataResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetTokenResponse;
import ua.renlalix.cb.data.network.response.ValviVelJournalResponse;
import ua.renlalix.cb.data.network.response.ValviVelOperationResponse;
import ua.renlalix.cb.data.network.response.ValviVelTaxSettingsResponse;
import ua.renlalix.cb.data.network.response.ValviVelTaxSettingsSignResponse;
import ua.renlalix.cb.data.network.response.ValviVelTaxSignStateResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The endpoints fall into these groups: login and token, tax-settings update (check, sign data,
 * state), document types with their settings and period types, the document journal, per-document
 * operations (create, get, delete, printed form, receipts, sign and decrypt data), and signing
 * state.
 */
public interface ValviVelApi {

    /**
     * This is the only endpoint whose body carries credentials. The repository does not call it.
     */
    @POST("/api/v2/user/login")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelAuthResponse> login(@Body ValviVelAuthRequest request);

    /**
     * Cache-Control no-cache makes any HTTP cache revalidate with the server, so each poll of the
     * update state gets a current answer.
     */
    @GET("/api/v2/tax_settings_update/get_state")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<ValviVelTaxSignStateResponse> getTaxSignState();

    /**
     * The repository pairs the sign data from this response with its operation id.
     */
    @GET("/api/v2/tax_settings_update/get_sign_data")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<ValviVelTaxSettingsSignResponse> getTaxSettingsSignData();

    /**
     * The repository puts the returned token into page URLs as the temporary_token query parameter
     * and fetches a fresh one for each URL.
     */
    @GET("/api/v2/token/get")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelGetTokenResponse> getToken();

    /**
     * The repository treats the need-update field as true only when it equals "y", ignoring case.
     */
    @GET("/api/v2/tax_settings_update/check")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<ValviVelTaxSettingsResponse> checkTaxSettingsUpdate();

    @GET("/api/v2/document_types/get")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<ValviVelDocumentTypesResponse> getDocumentTypes();

    /**
     * The body carries only the document type id. A non-empty list of needed settings in the
     * response stops the repository from requesting period types.
     */
    @POST("/api/v2/document_type/check_settings")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<ValviVelDocumentTypeSettingsResponse> checkDocumentTypeSettings(@Body ValviVelDocTypeRequest request);

    /**
     * The repository calls this only after check_settings has reported no missing settings.
     */
    @POST("/api/v2/document_type/get_period_types")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<ValviVelDocumentTypePeriodsResponse> getPeriodTypes(@Body ValviVelDocTypeRequest request);

    /**
     * This endpoint also serves document copies, when the request carries a copy id.
     */
    @POST("/api/v2/document/create")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    Single<ValviVelDocumentResponse> createDocument(@Body ValviVelCreateDocumentRequest request);

    /**
     * Both server-side filters and page size/number travel in the body, and the response marks the
     * last page with "Y".
     */
    @POST("/api/v2/journal/get")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelJournalResponse> getJournal(@Body ValviVelJournalRequest request);

    @POST("/api/v2/document/get_printed_form")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelGetPrintedFormResponse> getPrintedForm(@Body ValviVelDocRequest request);

    /**
     * The repository counts the delete as successful only when the result equals "success",
     * ignoring case.
     */
    @POST("/api/v2/document/delete")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelOperationResponse> deleteDocument(@Body ValviVelDocRequest request);

    @POST("/api/v2/document/get")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelGetDocumentResponse> getDocument(@Body ValviVelDocRequest request);

    @POST("/api/v2/document/get_receipts")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelGetReceiptsResponse> getReceipts(@Body ValviVelDocRequest request);

    @POST("/api/v2/document/get_sign_data")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelGetSignDataResponse> getSignData(@Body ValviVelDocRequest request);

    @POST("/api/v2/document/get_decrypt_data")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelGetDecryptDataResponse> getDecryptData(@Body ValviVelDocRequest request);

    /**
     * The repository polls this endpoint. State code "s" means done, "e" means failed, and any
     * other code means still pending.
     */
    @POST("/api/v2/signing/get_state")
    @Headers({
            "Domain-Name: e_reporting_base_url",
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Single<ValviVelDecryptDataStateResponse> getSigningState(@Body ValviVelSignRequest request);
}
