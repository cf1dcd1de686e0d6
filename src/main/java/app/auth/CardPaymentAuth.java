/*
 * Authorizes the "cardPayment" module by wrapping the fetched data in a
 * CardPaymentClientAuthRequest for CardPaymentApi, tracked under the "CC_UK" session name. On
 * success, the response's client id is handed to CardPaymentUrlInterceptor before the caller's
 * request is subscribed.
 */
package app.auth;

import app.config.CookieStore;
import app.network.CardPaymentUrlInterceptor;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.data.network.request.CardPaymentClientAuthRequest;
import ua.renlalix.cb.data.network.response.CardPaymentClientAuthResponse;
import io.reactivex.Single;
import app.payment.CardPaymentApi;

public class CardPaymentAuth extends BaseAuth<CardPaymentClientAuthResponse> {

    private final CardPaymentApi service;

    public CardPaymentAuth(ExtAuthApi authApi,
                           CookieStore store,
                           NetworkErrorConverter scheduler,
                           CardPaymentApi service) {
        super(authApi, store, scheduler);
        this.service = service;
    }

    @Override
    protected Single<CardPaymentClientAuthResponse> createRequest(String data) {
        return service.authenticate(new CardPaymentClientAuthRequest(data));
    }

    @Override
    protected void onResult(CardPaymentClientAuthResponse response) {
        // The setter is called statically, so it is not tied to this instance. Each successful
        // authorization calls it again with the newest client id.
        CardPaymentUrlInterceptor.setOverrideUrl(response.getClientId());
    }

    @Override
    protected String getModuleName() {
        return "cardPayment";
    }

    @Override
    protected String getSessionName() {
        return "CC_UK";
    }
}
