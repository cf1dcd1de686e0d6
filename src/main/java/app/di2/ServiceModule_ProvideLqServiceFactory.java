/*
 * Dagger factory for LoginRepository. It keeps a ServiceModule and six providers: app context,
 * user session, session data, auth API, session client and offline storage. get() resolves all six
 * and calls the static provideLqService. That helper delegates to ServiceModule.createLqService
 * under a different name and throws a NullPointerException if the result is null.
 */
package app.di2;

import app.account.LoginRepository;
import app.analytics.SessionClient;
import auth.AuthApi;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import data.repository.OfflineStorage;
import javax.inject.Provider;

public final class ServiceModule_ProvideLqServiceFactory implements Factory<LoginRepository> {
    private final ServiceModule module;

    /**
     * Each provider supplies one constructor argument, and the constructor stores them unchanged;
     * none is resolved until get() runs, so building the factory never triggers the dependencies.
     */
    private final Provider<AppContextProvider> appContextProviderProvider;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<SessionData> sessionDataProvider;

    private final Provider<AuthApi> authApiProvider;

    private final Provider<SessionClient> sessionClientProvider;

    private final Provider<OfflineStorage> offlineStorageProvider;

    public ServiceModule_ProvideLqServiceFactory(
            ServiceModule module, Provider<AppContextProvider> appContextProviderProvider,
            Provider<UserSession> userSessionProvider, Provider<SessionData> sessionDataProvider,
            Provider<AuthApi> authApiProvider, Provider<SessionClient> sessionClientProvider,
            Provider<OfflineStorage> offlineStorageProvider) {
        this.module = module;
        this.appContextProviderProvider = appContextProviderProvider;
        this.userSessionProvider = userSessionProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.authApiProvider = authApiProvider;
        this.sessionClientProvider = sessionClientProvider;
        this.offlineStorageProvider = offlineStorageProvider;
    }

    @Override
    public LoginRepository get() {
        // Resolves all six providers on every call, left to right, before the module runs; each
        // call therefore makes a new LoginRepository, while reuse of the inputs depends on their
        // own bindings.
        return provideLqService(module, appContextProviderProvider.get(), userSessionProvider.get(), sessionDataProvider.get(), authApiProvider.get(), sessionClientProvider.get(), offlineStorageProvider.get());
    }

    public static ServiceModule_ProvideLqServiceFactory create(
            ServiceModule module, Provider<AppContextProvider> appContextProviderProvider,
            Provider<UserSession> userSessionProvider, Provider<SessionData> sessionDataProvider,
            Provider<AuthApi> authApiProvider, Provider<SessionClient> sessionClientProvider,
            Provider<OfflineStorage> offlineStorageProvider) {
        return new ServiceModule_ProvideLqServiceFactory(
                module, appContextProviderProvider, userSessionProvider, sessionDataProvider, authApiProvider, sessionClientProvider, offlineStorageProvider);
    }

    /**
     * Static entry point usable without a factory; argument order matches createLqService exactly,
     * and a null result makes checkNotNull throw a NullPointerException with the message below.
     */
    public static LoginRepository provideLqService(ServiceModule instance,
                                                   AppContextProvider appContextProvider, UserSession userSession, SessionData sessionData, AuthApi authApi, SessionClient sessionClient,
                                                   OfflineStorage offlineStorage) {
        return Preconditions.checkNotNull(
                instance.createLqService(appContextProvider, userSession, sessionData, authApi, sessionClient, offlineStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
