/*
 * Declares the Retrofit HTTP endpoints of the Smart ID service as RxJava Singles, each emitting
 * one parsed response or an error. Every method carries the same Domain-Name header naming
 * smart_id_base_url. Every path starts with a slash, so Retrofit resolves it from the host root
 * rather than under any path in the base URL. On several methods the parameter named authType is
 * sent as the company_id query value. SmartIdServiceImpl chains several of these calls into its
 * sign, confirm and anti-fraud flows.
 */
package app.smartid2;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.AcskCheckKeyRequest;
import ua.renlalix.cb.data.network.request.SmartIdAntiFraudRequest;
import ua.renlalix.cb.data.network.request.SmartIdApproveRequest;
import ua.renlalix.cb.data.network.request.SmartIdAuthRequest;
import ua.renlalix.cb.data.network.request.SmartIdConfirmInitRequest;
import ua.renlalix.cb.data.network.request.SmartIdConfirmSubmitRequest;
import ua.renlalix.cb.data.network.request.SmartIdGenerateKeyRequest;
import ua.renlalix.cb.data.network.request.SmartIdSignRequest;
import ua.renlalix.cb.data.network.response.AcskCheckKeyResponse;
import ua.renlalix.cb.data.network.response.AcskCheckKeysResponse;
import ua.renlalix.cb.data.network.response.AcskSignedDataResponse;
import ua.renlalix.cb.data.network.response.SmartIdAntiFraudResponse;
import ua.renlalix.cb.data.network.response.SmartIdCertificatesResponse;
import ua.renlalix.cb.data.network.response.SmartIdConfirmResponse;
import ua.renlalix.cb.data.network.response.SmartIdResponse;
import ua.renlalix.cb.data.network.response.SmartIdSignResponse;
import ua.renlalix.cb.data.network.response.SmartIdSignStatusResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmartIdApi {

    @Headers("Domain-Name: smart_id_base_url")
    @GET("/get-certificates-p7b")
    Single<SmartIdCertificatesResponse> getCertificates();

    @Headers("Domain-Name: smart_id_base_url")
    @POST("/approve-decrypt")
    Single<SmartIdResponse> approveDecrypt(@Body SmartIdApproveRequest approveDecryptRequest);

    @Headers("Domain-Name: smart_id_base_url")
    @POST("/check-keys")
    Single<AcskCheckKeysResponse> checkKeys(@Body AcskCheckKeyRequest acskCheckKeyRequest);

    /**
     * The service calls this again with the same request body as long as the verdict stays NEW or
     * PROCESSING, holding each answer back one second before checking it.
     */
    @Headers("Domain-Name: smart_id_base_url")
    @POST("/antifraud/check-status")
    Single<SmartIdAntiFraudResponse> checkAntiFraudStatus(@Body SmartIdAntiFraudRequest antiFraudRequest,
                                                          @Query("company_id") String authType);

    @Headers("Domain-Name: smart_id_base_url")
    @GET("/get-certificates-ext")
    Single<AcskSignedDataResponse> getCertificatesExt();

    /**
     * Read repeatedly after approve, with the clientId and operationId from sign, every two
     * seconds until the reply carries a non-null signatures list.
     */
    @Headers("Domain-Name: smart_id_base_url")
    @POST("/external/sign-status")
    Single<SmartIdSignStatusResponse> getSignStatus(@Body SmartIdApproveRequest approveRequest);

    @Headers("Domain-Name: smart_id_base_url")
    @POST("/antifraud/send")
    Single<SmartIdAntiFraudResponse> sendAntiFraud(@Body SmartIdAntiFraudRequest antiFraudRequest,
                                                   @Query("company_id") String authType);

    @Headers("Domain-Name: smart_id_base_url")
    @POST("/v2/generate")
    Single<SmartIdResponse> generateKeyV2(@Body SmartIdGenerateKeyRequest generateKeyRequest,
                                          @Query("company_id") String authType);

    @Headers("Domain-Name: smart_id_base_url")
    @POST("/check-key")
    Single<AcskCheckKeyResponse> checkKey(@Body AcskCheckKeyRequest checkKeyRequest,
                                          @Query("company_id") String authType);

    @Headers("Domain-Name: smart_id_base_url")
    @POST("/approve")
    Single<SmartIdResponse> approve(@Body SmartIdApproveRequest approveRequest);

    @Headers("Domain-Name: smart_id_base_url")
    @POST("/confirm/submit")
    Single<SmartIdConfirmResponse> submitConfirm(@Body SmartIdConfirmSubmitRequest confirmSubmitRequest,
                                                 @Query("company_id") String authType);

    /**
     * Wrapping the reply in Response<Void> gives the caller the status code and headers without a
     * body, and Retrofit's RxJava adapter then emits a non-2xx status as a value rather than an
     * error.
     */
    @Headers("Domain-Name: smart_id_base_url")
    @POST("/auth")
    Single<Response<Void>> authenticate(@Body SmartIdAuthRequest authRequest,
                                        @Query("company_id") String authType);

    @Headers("Domain-Name: smart_id_base_url")
    @POST("/approve-encrypt")
    Single<SmartIdResponse> approveEncrypt(@Body SmartIdApproveRequest approveEncryptRequest);

    @Headers("Domain-Name: smart_id_base_url")
    @POST("/confirm/init")
    Single<SmartIdConfirmResponse> initConfirm(@Body SmartIdConfirmInitRequest confirmInitRequest,
                                               @Query("company_id") String authType);

    /**
     * The company_id travels in the query of a GET; the service re-reads this state once a second
     * until it leaves INIT, PROCESSING and CHECKING.
     */
    @Headers("Domain-Name: smart_id_base_url")
    @GET("/confirm/state")
    Single<SmartIdConfirmResponse> getConfirmState(@Query("company_id") String companyId);

    /**
     * Starts a signing operation; the clientId and operationId in its reply identify it in the
     * later approve and sign-status calls.
     */
    @Headers("Domain-Name: smart_id_base_url")
    @POST("/external/sign")
    Single<SmartIdSignResponse> sign(@Body SmartIdSignRequest signRequest);

}
