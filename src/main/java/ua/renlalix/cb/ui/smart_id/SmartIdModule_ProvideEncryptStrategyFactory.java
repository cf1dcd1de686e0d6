/*
 * Factory that exposes the module's provideEncryptStrategy as a Provider of KeyStoreManager. Each
 * get() reads one value from each of the four dependency providers and passes them, with the
 * module instance, to the static helper. The static helper can also be called directly when the
 * values are already resolved.
 */
package ua.renlalix.cb.ui.smart_id;

import app.config.SessionData;
import app.context.AppContextProvider;
import app.crypto.KeyStoreManager;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartIdModule_ProvideEncryptStrategyFactory implements Factory<KeyStoreManager> {
    private final SmartIdModule module;
    private final Provider<AppContextProvider> contextProvider;
    private final Provider<SessionData> sessionDataProvider;
    private final Provider<ProfileAccountRouter> routerProvider;
    private final Provider<ResourceProvider> resourceProvider;

    public SmartIdModule_ProvideEncryptStrategyFactory(SmartIdModule module, Provider<AppContextProvider> contextProvider,
            Provider<SessionData> sessionDataProvider, Provider<ProfileAccountRouter> routerProvider,
            Provider<ResourceProvider> resourceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.routerProvider = routerProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Nothing is cached: each call reads all four providers again and asks the module for a new
     * strategy.
     */
    @Override
    public KeyStoreManager get() {
        return provideEncryptStrategy(module, contextProvider.get(), sessionDataProvider.get(), routerProvider.get(),
                resourceProvider.get());
    }

    public static KeyStoreManager provideEncryptStrategy(SmartIdModule instance,
                                                         AppContextProvider context,
                                                         SessionData sessionData,
                                                         ProfileAccountRouter router,
                                                         ResourceProvider resource) {
        // A null from the module method is rejected here with the given message, so callers of
        // get() never receive null.
        return Preconditions.checkNotNull(
                instance.provideEncryptStrategy(context, sessionData, router, resource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
