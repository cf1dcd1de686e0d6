/*
 * Dagger factory for the In-stack ProfileAccountRouter. It keeps a NavigationModule and four
 * providers. On each get() it resolves them and calls the static provideInNavigator, which
 * delegates to NavigationModule.provideInNavigator and null-checks what comes back. The same
 * ProfileAccountRouter type is a parameter of the Ek navigator factory.
 */
package app.di2;

import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.DeviceInfo;
import app.mapper.CompanyMapper;
import app.navigation2.ProfileAccountRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationModule_ProvideInNavigatorFactory implements Factory<ProfileAccountRouter> {
    private final NavigationModule module;

    /**
     * kitProvider supplies the SessionClient, sessionProvider the CompanySession, settingsProvider
     * the CompanyMapper and tokenProvider the DeviceInfo.
     */
    private final Provider<SessionClient> kitProvider;

    private final Provider<CompanySession> sessionProvider;

    private final Provider<CompanyMapper> settingsProvider;

    private final Provider<DeviceInfo> tokenProvider;

    public NavigationModule_ProvideInNavigatorFactory(NavigationModule module,
                                                      Provider<SessionClient> kitProvider, Provider<CompanySession> sessionProvider,
                                                      Provider<CompanyMapper> settingsProvider,
                                                      Provider<DeviceInfo> tokenProvider) {
        this.module = module;
        this.kitProvider = kitProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public ProfileAccountRouter get() {
        // Providers are resolved fresh, in parameter order, every call; each result is a new
        // ProfileAccountRouterImpl over the module's single In Router.
        return provideInNavigator(module, kitProvider.get(), sessionProvider.get(), settingsProvider.get(), tokenProvider.get());
    }

    public static NavigationModule_ProvideInNavigatorFactory create(
            NavigationModule module,
            Provider<SessionClient> kitProvider, Provider<CompanySession> sessionProvider,
            Provider<CompanyMapper> settingsProvider,
            Provider<DeviceInfo> tokenProvider) {
        return new NavigationModule_ProvideInNavigatorFactory(
                module, kitProvider, sessionProvider, settingsProvider, tokenProvider);
    }

    /**
     * Static helper shared with get(); checkNotNull throws a NullPointerException with the message
     * below if the module returns null.
     */
    public static ProfileAccountRouter provideInNavigator(NavigationModule instance,
                                                          SessionClient paymentProcessor, CompanySession companyStorage, CompanyMapper companyToProifleMapper, DeviceInfo featureToggles) {
        return Preconditions.checkNotNull(
                instance.provideInNavigator(paymentProcessor, companyStorage, companyToProifleMapper, featureToggles), "Cannot return null from a non-@Nullable @Provides method");
    }
}
