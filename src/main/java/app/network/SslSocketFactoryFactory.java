/*
 * Injection factory for the SSLSocketFactory. get() resolves an AppContextProvider and
 * SessionData, and provideSslSocketFactory passes them to NetworkModule and rejects a null result.
 * The factory holds no state beyond its module and providers, so each get() call asks the module
 * again.
 */
package app.network;

import javax.net.ssl.SSLSocketFactory;

import app.config.SessionData;
import app.context.AppContextProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SslSocketFactoryFactory implements Factory<SSLSocketFactory> {
    private final NetworkModule module;

    private final Provider<AppContextProvider> certificateProvider;

    private final Provider<SessionData> appConfig;

    public SslSocketFactoryFactory(NetworkModule module,
                                   Provider<AppContextProvider> certificateProvider,
                                   Provider<SessionData> appConfig) {

        this.module = module;
        this.certificateProvider = certificateProvider;
        this.appConfig = appConfig;
    }

    public static SslSocketFactoryFactory create(
            NetworkModule module,
            Provider<AppContextProvider> certificateProvider,
            Provider<SessionData> appConfig) {
        return new SslSocketFactoryFactory(module, certificateProvider, appConfig);
    }

    /**
     * Static form for callers that already hold resolved arguments; a null from the module becomes
     * a NullPointerException with the quoted message.
     */
    public static SSLSocketFactory provideSslSocketFactory(NetworkModule instance,
                                                           AppContextProvider certificateProvider,
                                                           SessionData appConfig) {
        return Preconditions.checkNotNull(
                instance.provideSslSocketFactory(certificateProvider, appConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SSLSocketFactory get() {
        // Both providers are resolved only when a socket factory is requested, not when this
        // factory is built.
        return provideSslSocketFactory(module, certificateProvider.get(), appConfig.get());
    }
}
