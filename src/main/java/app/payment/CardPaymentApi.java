/*
 * Declares the Retrofit endpoints of the card payment service. Each is a POST that returns an
 * RxJava Single, and every one carries the same Domain-Name header value. The journal and card
 * endpoints take an untyped map as the request body. Authentication and order creation take typed
 * request objects, and the corporate and count endpoints send no body. CardPaymentRepositoryImpl
 * wraps each call with CardPaymentAuth.execute and maps the responses to entities.
 */
package app.payment;

import java.util.Map;

import com.google.gson.JsonObject;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.CardPaymentClientAuthRequest;
import ua.renlalix.cb.data.network.request.CreatePaymentOrderRequest;
import ua.renlalix.cb.data.network.response.CardPaymentClientAuthResponse;
import ua.renlalix.cb.data.network.response.CardPaymentCorporateResponse;
import ua.renlalix.cb.data.network.response.CardPaymentJournalCountResponse;
import ua.renlalix.cb.data.network.response.CardPaymentJournalResponse;
import ua.renlalix.cb.data.network.response.CardsPaymentsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CardPaymentApi {
    /**
     * Sends no body; the repository filters the returned corporates by type, state and bank.
     */
    @Headers("Domain-Name: card_payment_base_url")
    @POST("/ccp/get_corps")
    Single<CardPaymentCorporateResponse> fetchCorporates();

    /**
     * The repository fills this map with corpCode, corp_type, packNum and pan_state.
     */
    @Headers("Domain-Name: card_payment_base_url")
    @POST("/ccp/get_cards")
    Single<CardsPaymentsResponse> fetchCards(@Body Map<String, Object> formBody);

    @Headers("Domain-Name: card_payment_base_url")
    @POST("/ccp/jrnl_err")
    Single<CardPaymentJournalResponse> fetchErrorJournal(@Body Map<String, Object> formBody);

    @Headers("Domain-Name: card_payment_base_url")
    @POST("/ccp/jrnl_wrk")
    Single<CardPaymentJournalResponse> fetchWorkJournal(@Body Map<String, Object> formBody);

    /**
     * The repository sends from and to dates here; fetchPaymentJournal receives the same two keys.
     */
    @Headers("Domain-Name: card_payment_base_url")
    @POST("/ccp/jrnl_all")
    Single<CardPaymentJournalResponse> fetchAllJournal(@Body Map<String, Object> formBody);

    /**
     * Returns the raw Retrofit Response instead of a parsed body; the repository maps every
     * response it receives to true.
     */
    @Headers("Domain-Name: card_payment_base_url")
    @POST("/ccp/crt_pmt")
    Single<Response<JsonObject>> createPayment(
            @Body CreatePaymentOrderRequest request);

    @Headers("Domain-Name: card_payment_base_url")
    @POST("/ccp/jrnl_pay")
    Single<CardPaymentJournalResponse> fetchPaymentJournal(@Body Map<String, Object> formBody);

    @Headers("Domain-Name: card_payment_base_url")
    @POST("/ccp/auth")
    Single<CardPaymentClientAuthResponse> authenticate(@Body CardPaymentClientAuthRequest request);

    /**
     * Sends no body; the response carries the in-work and error totals.
     */
    @Headers("Domain-Name: card_payment_base_url")
    @POST("/ccp/jrnl_cnt")
    Single<CardPaymentJournalCountResponse> fetchJournalCount();
}
