/*
 * A Dagger factory that builds DepositsViewModel from five providers and passes their values to
 * its constructor in a fixed order: module bridge, router, storage, analytics and menu callback.
 * The static create method wraps the providers, get resolves them, and newInstance calls the
 * constructor.
 */
package ua.renlalix.cb.ui.deposits;

import app.dialog.MenuCallback;

import data.repository.DepositsStorage;

import dagger.internal.Factory;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import javax.inject.Provider;

public final class DepositsViewModel_Factory implements Factory<DepositsViewModel> {
    private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

    private final Provider<ProfileAccountRouter> rootRouterProvider;

    private final Provider<DepositsStorage> depositsStorageProvider;

    private final Provider<SessionClient> analyticsProvider;

    private final Provider<MenuCallback> openMenuEventPipelinesProvider;

    public DepositsViewModel_Factory(Provider<ModuleChannelBridge> flutterModuleEngineProvider,
            Provider<ProfileAccountRouter> rootRouterProvider, Provider<DepositsStorage> depositsStorageProvider,
            Provider<SessionClient> analyticsProvider, Provider<MenuCallback> openMenuEventPipelinesProvider) {
        this.flutterModuleEngineProvider = flutterModuleEngineProvider;
        this.rootRouterProvider = rootRouterProvider;
        this.depositsStorageProvider = depositsStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
    }

    @Override
    public DepositsViewModel get() {
        // Each call asks every provider for a value and builds a new view model, so whether
        // dependencies are shared depends on how the providers are scoped.
        return newInstance(flutterModuleEngineProvider.get(), rootRouterProvider.get(), depositsStorageProvider.get(), analyticsProvider.get(), openMenuEventPipelinesProvider.get());
    }

    /**
     * Stores the providers without calling them; nothing is resolved until get runs.
     */
    public static DepositsViewModel_Factory create(Provider<ModuleChannelBridge> flutterModuleEngineProvider,
            Provider<ProfileAccountRouter> rootRouterProvider, Provider<DepositsStorage> depositsStorageProvider,
            Provider<SessionClient> analyticsProvider, Provider<MenuCallback> openMenuEventPipelinesProvider) {
        return new DepositsViewModel_Factory(flutterModuleEngineProvider, rootRouterProvider, depositsStorageProvider, analyticsProvider, openMenuEventPipelinesProvider);
    }

    /**
     * Builds the view model straight from already resolved instances; get delegates here after
     * resolving its providers.
     */
    public static DepositsViewModel newInstance(ModuleChannelBridge flutterModuleEngine,
            ProfileAccountRouter rootRouter, DepositsStorage depositsStorage, SessionClient analytics,
            MenuCallback openMenuEventPipelines) {
        return new DepositsViewModel(flutterModuleEngine, rootRouter, depositsStorage, analytics, openMenuEventPipelines);
    }
}
