/*
 * Dagger factory that creates a fresh CardPaymentAuth from four providers on every get call.
 */
package app.auth;

import app.config.CookieStore;
import app.payment.CardPaymentApi;
import dagger.internal.Factory;
import rest.errors.NetworkErrorConverter;
import javax.inject.Provider;

public final class CardPaymentAuthFactory implements Factory<CardPaymentAuth> {

    private final Provider<ExtAuthApi> authApiProvider;

    private final Provider<CookieStore> storeProvider;

    private final Provider<NetworkErrorConverter> schedulerProvider;

    private final Provider<CardPaymentApi> serviceProvider;

    /**
     * Stores the providers without resolving them. Their order here differs from the constructor
     * order used in get.
     */
    public CardPaymentAuthFactory(Provider<ExtAuthApi> authApiProvider, Provider<CookieStore> storeProvider, Provider<NetworkErrorConverter> schedulerProvider, Provider<CardPaymentApi> serviceProvider) {
        this.authApiProvider = authApiProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.serviceProvider = serviceProvider;
    }

    public static CardPaymentAuthFactory create(Provider<ExtAuthApi> authApiProvider, Provider<CookieStore> storeProvider, Provider<NetworkErrorConverter> schedulerProvider, Provider<CardPaymentApi> serviceProvider) {
        return new CardPaymentAuthFactory(authApiProvider, storeProvider, schedulerProvider, serviceProvider);
    }

    @Override
    public CardPaymentAuth get() {
        // Arguments are reordered to match CardPaymentAuth's constructor: api, store, scheduler,
        // service. Each call yields a new instance with its own cached authorization.
        return new CardPaymentAuth(authApiProvider.get(), storeProvider.get(), schedulerProvider.get(), serviceProvider.get());
    }
}
