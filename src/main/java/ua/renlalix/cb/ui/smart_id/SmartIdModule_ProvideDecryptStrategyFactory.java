/*
 * Factory that exposes the module's provideDecryptStrategy as a Provider of BiometricCipherStore.
 * Each get() reads one value from each of the four dependency providers and passes them, with the
 * module instance, to the static helper. The helper returns whatever the module built. The static
 * helper can also be called directly with values that are already resolved.
 */
package ua.renlalix.cb.ui.smart_id;

import app.config.SessionData;
import app.context.AppContextProvider;
import app.crypto.BiometricCipherStore;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartIdModule_ProvideDecryptStrategyFactory implements Factory<BiometricCipherStore> {
    private final SmartIdModule module;
    private final Provider<AppContextProvider> contextProvider;
    private final Provider<SessionData> sessionDataProvider;
    private final Provider<ProfileAccountRouter> routerProvider;
    private final Provider<ResourceProvider> resourceProvider;

    public SmartIdModule_ProvideDecryptStrategyFactory(SmartIdModule module, Provider<AppContextProvider> contextProvider,
            Provider<SessionData> sessionDataProvider, Provider<ProfileAccountRouter> routerProvider,
            Provider<ResourceProvider> resourceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.routerProvider = routerProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Providers are read at call time, so each get() uses their current bindings rather than
     * values captured when the factory was made.
     */
    @Override
    public BiometricCipherStore get() {
        return provideDecryptStrategy(module, contextProvider.get(), sessionDataProvider.get(), routerProvider.get(),
                resourceProvider.get());
    }

    public static BiometricCipherStore provideDecryptStrategy(SmartIdModule instance,
                                                              AppContextProvider context,
                                                              SessionData sessionData,
                                                              ProfileAccountRouter router,
                                                              ResourceProvider resource) {
        // A null from the module method is rejected here with the given message, so get() never
        // hands out null.
        return Preconditions.checkNotNull(
                instance.provideDecryptStrategy(context, sessionData, router, resource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
