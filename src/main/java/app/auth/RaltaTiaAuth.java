/*
 * Authorizes the "corpmodule" module through RaltaTiaApi and turns the reply into a
 * RaltaTiaInfoUser. onResult publishes the client id to RaltaTiaSettings and maps the payment
 * system text to a PaymentSystemType. getCardsInfo returns null until the first successful
 * authorization.
 */
package app.auth;

import app.config.CookieStore;
import app.network.RaltaTiaSettings;
import raltatia.repository.RaltaTiaApi;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.core.entity.RaltaTiaInfoUser;
import ua.renlalix.cb.core.entity.PaymentSystemType;
import ua.renlalix.cb.data.network.response.RaltaTiaAuthResponse;
import io.reactivex.Single;

public class RaltaTiaAuth extends BaseAuth<RaltaTiaAuthResponse> {

    private final RaltaTiaApi service;
    private RaltaTiaInfoUser cardsInfo;

    public RaltaTiaAuth(ExtAuthApi authApi,
                         CookieStore store,
                         NetworkErrorConverter scheduler,
                         RaltaTiaApi service) {
        super(authApi, store, scheduler);
        this.service = service;
    }

    @Override
    protected Single<RaltaTiaAuthResponse> createRequest(String data) {
        return service.authorize(data, "p24v3");
    }

    @Override
    protected void onResult(RaltaTiaAuthResponse response) {
        // The setter is called statically, so every instance writes the same setting, and the last
        // successful authorization wins.
        RaltaTiaSettings.setClientId(response.getCid());

        // Example: "VISA" or "visa" maps to VISA, "MasterCard" maps to MASTER_CARD, and any other
        // text or null leaves the type null.
        PaymentSystemType paymentSystemType = null;
        if (response.getPaymentSystem() != null) {
            if (response.getPaymentSystem().equalsIgnoreCase("Mastercard")) {
                paymentSystemType = PaymentSystemType.MASTER_CARD;
            } else if (response.getPaymentSystem().equalsIgnoreCase("Visa")) {
                paymentSystemType = PaymentSystemType.VISA;
            }
        }

        // Replaced on each successful authorization, never merged with earlier values.
        cardsInfo = new RaltaTiaInfoUser(response.isRightSigningTC(),
                response.isHasSignedTC(),
                paymentSystemType);
    }

    public RaltaTiaInfoUser getCardsInfo() {
        return cardsInfo;
    }

    @Override
    protected String getModuleName() {
        return "corpmodule";
    }

    @Override
    protected String getSessionName() {
        return "P24CGM2";
    }
}
