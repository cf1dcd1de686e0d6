/*
 * Retrofit declarations for the payment endpoints, each returning a Single. Every request carries
 * the same Domain-Name header and a JSON content type. The history, create and document-number
 * calls also send Cache-Control: no-cache.
 */
package app.payments2;

import java.util.List;

import ua.renlalix.cb.data.network.request.CreatePaymentRequest;
import ua.renlalix.cb.data.network.response.BudgetCodeResponse;
import ua.renlalix.cb.data.network.response.CharityProgramResponse;
import ua.renlalix.cb.data.network.response.CreatePaymentResponse;
import ua.renlalix.cb.utils.rest.models.Message;
import ua.renlalix.cb.data.network.response.PaymentCreatorLabelResponse;
import ua.renlalix.cb.data.network.response.PaymentHistoryResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentsApi {
    @GET("/api/v2/charity")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json"
    })
    Single<List<CharityProgramResponse>> getCharityPrograms();

    /**
     * The reference is placed in the URL path.
     */
    @GET("/api/payments/history/{paymentRef}")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Single<List<PaymentHistoryResponse>> getPaymentHistory(@Path("paymentRef") String paymentRef);

    /**
     * The path value is named locale, though the caller passes a code such as "ua" or "en" that
     * selects the JSON file.
     */
    @GET("/stub/glossary/paymentsStructCode/{locale}.json")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json"
    })
    Single<List<BudgetCodeResponse>> getBudgetCodes(@Path("locale") String countryCode);

    /**
     * Besides the JSON body, the system id and the numeric creation mode travel as the x-system-id
     * and x-how-create headers.
     */
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST("/api/payments/create_with_pred")
    Single<CreatePaymentResponse> createPayment(
            @Body CreatePaymentRequest request,
            @Header("x-system-id") String systemId,
            @Header("x-how-create") int howCreate
    );

    @GET("/stub/go_to/creatorLabelList.json")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json"
    })
    Single<List<PaymentCreatorLabelResponse>> getCreatorLabels();

    @GET("/api/payments/docnum/")
    @Headers({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    Single<Message> getDocumentNumber();
}
