/*
 * Dagger factory for the Ek-stack AuthLoginView. It holds a NavigationModule and four providers.
 * get() resolves each provider and passes the values, with the module, to the static
 * provideEkNavigator. That helper calls NavigationModule.provideEkNavigator and null-checks the
 * result. The ProfileAccountRouter it needs is the type that the In navigator factory produces.
 */
package app.di2;

import app.analytics.SessionClient;
import app.auth2.AuthLoginView;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationModule_ProvideEkNavigatorFactory implements Factory<AuthLoginView> {
    private final NavigationModule module;

    /**
     * routerProvider yields the ProfileAccountRouter, sessionProvider the AppContextProvider,
     * settingsProvider the SessionData and kitProvider the SessionClient.
     */
    private final Provider<ProfileAccountRouter> routerProvider;

    private final Provider<AppContextProvider> sessionProvider;

    private final Provider<SessionData> settingsProvider;

    private final Provider<SessionClient> kitProvider;

    public NavigationModule_ProvideEkNavigatorFactory(NavigationModule module,
                                                      Provider<ProfileAccountRouter> routerProvider,
                                                      Provider<AppContextProvider> sessionProvider, Provider<SessionData> settingsProvider,
                                                      Provider<SessionClient> kitProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.kitProvider = kitProvider;
    }

    @Override
    public AuthLoginView get() {
        // All four providers are resolved on every call, in argument order, before the module
        // runs. Each get() builds a new AuthLoginView over the shared Ek Router.
        return provideEkNavigator(module, routerProvider.get(), sessionProvider.get(), settingsProvider.get(), kitProvider.get());
    }

    public static NavigationModule_ProvideEkNavigatorFactory create(
            NavigationModule module,
            Provider<ProfileAccountRouter> routerProvider,
            Provider<AppContextProvider> sessionProvider, Provider<SessionData> settingsProvider, Provider<SessionClient> kitProvider) {
        return new NavigationModule_ProvideEkNavigatorFactory(
                module, routerProvider, sessionProvider, settingsProvider, kitProvider);
    }

    /**
     * Static so a component can call it without a factory; a null from the module becomes a
     * NullPointerException with the message below.
     */
    public static AuthLoginView provideEkNavigator(NavigationModule instance,
                                                   ProfileAccountRouter router, AppContextProvider atcPayManager, SessionData companyFeatureManager, SessionClient eventTrackerService) {
        return Preconditions.checkNotNull(
                instance.provideEkNavigator(router, atcPayManager, companyFeatureManager, eventTrackerService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
