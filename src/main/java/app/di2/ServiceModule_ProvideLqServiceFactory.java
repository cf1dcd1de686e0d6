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

/**
 * Builds the LoginRepository through ServiceModule.createLqService; the module method name differs
 * from the one used in this factory.
 */
public final class ServiceModule_ProvideLqServiceFactory implements Factory<LoginRepository> {
    private final ServiceModule module;

    private final Provider<AppContextProvider> sessionProvider;

    private final Provider<UserSession> settingsProvider;

    private final Provider<SessionData> kitProvider;

    private final Provider<AuthApi> tokenProvider;

    private final Provider<SessionClient> configProvider;

    private final Provider<OfflineStorage> eventProvider;

    public ServiceModule_ProvideLqServiceFactory(
            ServiceModule module, Provider<AppContextProvider> sessionProvider,
            Provider<UserSession> settingsProvider, Provider<SessionData> kitProvider,
            Provider<AuthApi> tokenProvider, Provider<SessionClient> configProvider,
            Provider<OfflineStorage> eventProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.kitProvider = kitProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
        this.eventProvider = eventProvider;
    }

    @Override
    public LoginRepository get() {
        // All six Providers are resolved on each get(), in argument order, before the module
        // method runs.
        return provideLqService(module, sessionProvider.get(), settingsProvider.get(), kitProvider.get(), tokenProvider.get(), configProvider.get(), eventProvider.get());
    }

    public static ServiceModule_ProvideLqServiceFactory create(
            ServiceModule module, Provider<AppContextProvider> sessionProvider,
            Provider<UserSession> settingsProvider, Provider<SessionData> kitProvider,
            Provider<AuthApi> tokenProvider, Provider<SessionClient> configProvider,
            Provider<OfflineStorage> eventProvider) {
        return new ServiceModule_ProvideLqServiceFactory(
                module, sessionProvider, settingsProvider, kitProvider, tokenProvider, configProvider, eventProvider);
    }

    /**
     * Arguments go to createLqService in the same order. Callers that pass values they have
     * already resolved skip the Providers entirely.
     */
    public static LoginRepository provideLqService(ServiceModule instance,
                                                   AppContextProvider atcPayManager, UserSession registrationRspManager, SessionData companyFeatureManager, AuthApi authApi, SessionClient locationService,
                                                   OfflineStorage dataBaseManager) {
        // A null result throws NullPointerException with the message below instead of being
        // injected.
        return Preconditions.checkNotNull(
                instance.createLqService(atcPayManager, registrationRspManager, companyFeatureManager, authApi, locationService, dataBaseManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
