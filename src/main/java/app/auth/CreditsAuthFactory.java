package app.auth;

import app.config.CookieStore;
import dagger.internal.Factory;
import rest.errors.NetworkErrorConverter;
import javax.inject.Provider;
import credit.order.CreditsService;

/**
 * Creates a new CreditsAuth on every get call.
 */
public final class CreditsAuthFactory implements Factory<CreditsAuth> {
    private final Provider<ExtAuthApi> authApiProvider;

    private final Provider<CreditsService> serviceProvider;

    private final Provider<CookieStore> storeProvider;

    private final Provider<NetworkErrorConverter> schedulerProvider;

    /**
     * Order is api, service, store, scheduler, following the CreditsAuth constructor.
     */
    public CreditsAuthFactory(Provider<ExtAuthApi> provider, Provider<CreditsService> provider2, Provider<CookieStore> provider3, Provider<NetworkErrorConverter> provider4) {
        this.authApiProvider = provider;
        this.serviceProvider = provider2;
        this.storeProvider = provider3;
        this.schedulerProvider = provider4;
    }

    public static CreditsAuthFactory create(Provider<ExtAuthApi> provider, Provider<CreditsService> provider2, Provider<CookieStore> provider3, Provider<NetworkErrorConverter> provider4) {
        return new CreditsAuthFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public CreditsAuth get() {
        // Each dependency is taken from its provider when this is called.
        return new CreditsAuth(this.authApiProvider.get(), this.serviceProvider.get(), this.storeProvider.get(), this.schedulerProvider.get());
    }
}
