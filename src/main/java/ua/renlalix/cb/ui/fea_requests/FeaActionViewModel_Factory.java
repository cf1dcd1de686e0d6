/*
 * Builds FeaActionViewModel objects for Dagger injection. The constructor or create() stores four
 * providers, and each get() call asks every provider for its current value and passes the results
 * to newInstance, which calls the view model's constructor. Each get() therefore returns a new
 * view model. Whether its dependencies are shared between view models depends on how each provider
 * is scoped. newInstance can also be called directly when the four dependencies are already at
 * hand.
 */
package ua.renlalix.cb.ui.fea_requests;

import app.account.FeaRepository;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

public final class FeaActionViewModel_Factory implements Factory<FeaActionViewModel> {
    private final Provider<ResourceProvider> resProvider;

    private final Provider<FeaRepository> feaServiceProvider;

    private final Provider<ProfileAccountRouter> rootRouterProvider;

    private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

    public FeaActionViewModel_Factory(Provider<ResourceProvider> resProvider,
                                      Provider<FeaRepository> feaServiceProvider,
                                      Provider<ProfileAccountRouter> rootRouterProvider,
                                      Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
        this.resProvider = resProvider;
        this.feaServiceProvider = feaServiceProvider;
        this.rootRouterProvider = rootRouterProvider;
        this.flutterModuleEngineProvider = flutterModuleEngineProvider;
    }

    public static FeaActionViewModel_Factory create(Provider<ResourceProvider> resProvider,
                                                    Provider<FeaRepository> feaServiceProvider,
                                                    Provider<ProfileAccountRouter> rootRouterProvider,
                                                    Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
        return new FeaActionViewModel_Factory(resProvider, feaServiceProvider, rootRouterProvider, flutterModuleEngineProvider);
    }

    public static FeaActionViewModel newInstance(ResourceProvider resProvider, FeaRepository feaService, ProfileAccountRouter rootRouter, ModuleChannelBridge flutterModuleEngine) {
        return new FeaActionViewModel(resProvider, feaService, rootRouter, flutterModuleEngine);
    }

    @Override
    public FeaActionViewModel get() {
        // Provider values are read in the same order as newInstance's parameters, so swapping two
        // providers of one type here would pass them into the wrong constructor slots.
        return newInstance(resProvider.get(), feaServiceProvider.get(), rootRouterProvider.get(), flutterModuleEngineProvider.get());
    }
}
