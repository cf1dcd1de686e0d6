/*
 * Dagger factory that builds a new AmmAuth from four providers on each get call. Nothing is cached
 * here, so whether instances are shared is up to the component that uses it.
 */
package app.auth;

import app.closeaccount.CloseAccountApi;
import app.config.CookieStore;
import dagger.internal.Factory;
import rest.errors.NetworkErrorConverter;
import javax.inject.Provider;

public final class AmmAuthFactory implements Factory<AmmAuth> {
    private final Provider<ExtAuthApi> authApiProvider;

    private final Provider<CloseAccountApi> serviceProvider;

    private final Provider<CookieStore> storeProvider;

    private final Provider<NetworkErrorConverter> schedulerProvider;

    /**
     * Providers are stored unresolved. Their get calls wait until this factory's get runs, and
     * they are kept in the same order as the AmmAuth constructor parameters.
     */
    public AmmAuthFactory(Provider<ExtAuthApi> provider, Provider<CloseAccountApi> provider2, Provider<CookieStore> provider3, Provider<NetworkErrorConverter> provider4) {
        this.authApiProvider = provider;
        this.serviceProvider = provider2;
        this.storeProvider = provider3;
        this.schedulerProvider = provider4;
    }

    public static AmmAuthFactory create(Provider<ExtAuthApi> provider, Provider<CloseAccountApi> provider2, Provider<CookieStore> provider3, Provider<NetworkErrorConverter> provider4) {
        return new AmmAuthFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public AmmAuth get() {
        // Each call resolves all four providers and constructs a fresh instance, so separate
        // AmmAuth objects keep their own sessionKey and cached authorization.
        return new AmmAuth(this.authApiProvider.get(), this.serviceProvider.get(), this.storeProvider.get(), this.schedulerProvider.get());
    }
}
