/*
 * Dagger factory for the cards view model. It holds one Provider for each of the eight constructor
 * dependencies and passes them in constructor order. get resolves every provider on each call and
 * builds a new view model. The static create and newInstance give the same two routes, one with
 * providers and one with ready instances.
 */
package ua.renlalix.cb.ui.corp_cards;

import app.analytics.SessionClient;
import app.dialog.MenuCallback;
import app.labels.FuelLabels;
import app.navigation2.ProfileAccountRouter;

import storage.CardPaymentsStorage;
import data.repository.MelsaTraInfoStorage;
import data.repository.MelsaTraStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import javax.inject.Provider;

public final class MelsaTraViewModel_Factory implements Factory<MelsaTraViewModel> {
  /**
   * Each provider is stored unresolved. Whether a dependency is shared or rebuilt depends on that
   * provider's own scoping.
   */
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<MelsaTraInfoStorage> melsaTraInfoStorageProvider;

  private final Provider<CardPaymentsStorage> cardPaymentsStorageProvider;

  private final Provider<FuelLabels> melsaTraResourcesProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<MenuCallback> openMenuEventPipelinesProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  /**
   * Only stores the providers; none is called until get runs.
   */
  public MelsaTraViewModel_Factory(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<MelsaTraInfoStorage> melsaTraInfoStorageProvider,
      Provider<CardPaymentsStorage> cardPaymentsStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<SessionClient> analyticsProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.melsaTraInfoStorageProvider = melsaTraInfoStorageProvider;
    this.cardPaymentsStorageProvider = cardPaymentsStorageProvider;
    this.melsaTraResourcesProvider = melsaTraResourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
  }

  /**
   * Calls each provider once per get, in constructor order, so every call returns a separate view
   * model instance.
   */
  @Override
  public MelsaTraViewModel get() {
    return new MelsaTraViewModel(
        rootRouterProvider.get(),
        melsaTraStorageProvider.get(),
        melsaTraInfoStorageProvider.get(),
        cardPaymentsStorageProvider.get(),
        melsaTraResourcesProvider.get(),
        analyticsProvider.get(),
        openMenuEventPipelinesProvider.get(),
        flutterModuleEngineProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MelsaTraViewModel_Factory create(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<MelsaTraInfoStorage> melsaTraInfoStorageProvider,
      Provider<CardPaymentsStorage> cardPaymentsStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<SessionClient> analyticsProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
    return new MelsaTraViewModel_Factory(rootRouterProvider, melsaTraStorageProvider, melsaTraInfoStorageProvider, cardPaymentsStorageProvider, melsaTraResourcesProvider, analyticsProvider, openMenuEventPipelinesProvider, flutterModuleEngineProvider);
  }

  /**
   * Builds the view model directly from ready instances, without going through any provider. The
   * eight parameters have distinct types, so passing them in the wrong order fails to compile.
   */
  public static MelsaTraViewModel newInstance(ProfileAccountRouter rootRouter,
      MelsaTraStorage melsaTraStorage,
      MelsaTraInfoStorage melsaTraInfoStorage,
      CardPaymentsStorage cardPaymentsStorage, FuelLabels melsaTraResources,
      SessionClient analytics, MenuCallback openMenuEventPipelines,
      ModuleChannelBridge flutterModuleEngine) {
    return new MelsaTraViewModel(rootRouter, melsaTraStorage, melsaTraInfoStorage, cardPaymentsStorage, melsaTraResources, analytics, openMenuEventPipelines, flutterModuleEngine);
  }
}
