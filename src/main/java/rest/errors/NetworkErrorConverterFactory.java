/*
 * Dagger factory that builds a NetworkErrorConverter from providers of the RateLabels texts, the
 * session refresh callback and the account cache.
 */
package rest.errors;

import app.config.AccountCache;
import app.config.RefreshCallback;
import app.labels.RateLabels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkErrorConverterFactory implements Factory<NetworkErrorConverter> {
    private final Provider<RateLabels> resourcesProvider;
    private final Provider<RefreshCallback> sessionManagerProvider;
    private final Provider<AccountCache> cacheProvider;

    public NetworkErrorConverterFactory(
            Provider<RateLabels> resourcesProvider,
            Provider<RefreshCallback> sessionManagerProvider,
            Provider<AccountCache> cacheProvider) {
        this.resourcesProvider = resourcesProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public NetworkErrorConverter get() {
        // Each get call queries all three providers and returns a new converter, so whether the
        // cache or callback is shared depends on provider scope.
        return new NetworkErrorConverter(
                resourcesProvider.get(),
                sessionManagerProvider.get(),
                cacheProvider.get());
    }

    /**
     * Static creation method taking the same arguments as the constructor.
     */
    public static NetworkErrorConverterFactory of(
            Provider<RateLabels> resourcesProvider,
            Provider<RefreshCallback> sessionManagerProvider,
            Provider<AccountCache> cacheProvider) {
        return new NetworkErrorConverterFactory(
                resourcesProvider,
                sessionManagerProvider,
                cacheProvider);
    }
}
