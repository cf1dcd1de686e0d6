/*
 * Dagger factory for RaltaTiaAuth over four providers.
 */
package app.auth;

import app.config.CookieStore;
import raltatia.repository.RaltaTiaApi;
import dagger.internal.Factory;
import rest.errors.NetworkErrorConverter;
import javax.inject.Provider;

/**
 * Creates a new RaltaTiaAuth on every get call.
 */
public final class RaltaTiaAuthFactory implements Factory<RaltaTiaAuth> {
    private final Provider<ExtAuthApi> authApiProvider;

    private final Provider<CookieStore> storeProvider;

    private final Provider<NetworkErrorConverter> schedulerProvider;

    /**
     * The service provider comes last, matching the constructor's final parameter.
     */
    private final Provider<RaltaTiaApi> serviceProvider;

    /**
     * Argument order matches the RaltaTiaAuth constructor: api, store, scheduler, service.
     */
    public RaltaTiaAuthFactory(Provider<ExtAuthApi> provider, Provider<CookieStore> provider2, Provider<NetworkErrorConverter> provider3, Provider<RaltaTiaApi> provider4) {
        this.authApiProvider = provider;
        this.storeProvider = provider2;
        this.schedulerProvider = provider3;
        this.serviceProvider = provider4;
    }

    public static RaltaTiaAuthFactory create(Provider<ExtAuthApi> provider, Provider<CookieStore> provider2, Provider<NetworkErrorConverter> provider3, Provider<RaltaTiaApi> provider4) {
        return new RaltaTiaAuthFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public RaltaTiaAuth get() {
        // All providers are resolved at this point, so each call yields an instance with its own
        // cardsInfo and cached authorization.
        return new RaltaTiaAuth(this.authApiProvider.get(), this.storeProvider.get(), this.schedulerProvider.get(), this.serviceProvider.get());
    }
}
