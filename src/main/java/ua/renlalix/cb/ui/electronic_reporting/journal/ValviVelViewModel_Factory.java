/*
 * Dagger factory for ValviVelViewModel. It keeps one provider per constructor argument, and on
 * every call get resolves all seven in constructor order and builds a new view model through
 * newInstance.
 */
package ua.renlalix.cb.ui.electronic_reporting.journal;

import app.analytics.SessionClient;
import app.dialog.MenuCallback;
import app.dialog.StringInputCallback;
import app.navigation2.ProfileAccountRouter;
import app.paging.ValviVelDocumentsDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import reporting.ValviVelClient;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public final class ValviVelViewModel_Factory implements Factory<ValviVelViewModel> {
  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<ValviVelDocumentsDataSourceFactory> dataSourceFactoryProvider;

  /**
   * The view model uses this provider's value only inside its constructor, to subscribe to refresh
   * requests, and keeps no field for it.
   */
  private final Provider<StringInputCallback> refreshJournalEventPipelinesProvider;

  private final Provider<MenuCallback> openMenuEventPipelinesProvider;

  /**
   * Supplies the router that shows the error message when loading tax signing data fails.
   */
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  /**
   * Supplies the client for the tax-settings check and for the signing-data request.
   */
  private final Provider<ValviVelClient> clientProvider;

  /**
   * Stores the providers without resolving any of them, so dependencies are looked up at each get.
   */
  public ValviVelViewModel_Factory(
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<SessionClient> analyticsProvider,
      Provider<ValviVelDocumentsDataSourceFactory> dataSourceFactoryProvider,
      Provider<StringInputCallback> refreshJournalEventPipelinesProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<ValviVelClient> clientProvider) {
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.refreshJournalEventPipelinesProvider = refreshJournalEventPipelinesProvider;
    this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ValviVelViewModel get() {
    // Each get asks every provider again. Whether that yields a shared or a new dependency depends
    // on how each one is bound, while the view model itself is always new.
    return newInstance(flutterModuleEngineProvider.get(), analyticsProvider.get(), dataSourceFactoryProvider.get(), refreshJournalEventPipelinesProvider.get(), openMenuEventPipelinesProvider.get(), rootRouterProvider.get(), clientProvider.get());
  }

  /**
   * Static counterpart of the constructor that does nothing beyond wrapping the seven providers.
   */
  public static ValviVelViewModel_Factory create(
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<SessionClient> analyticsProvider,
      Provider<ValviVelDocumentsDataSourceFactory> dataSourceFactoryProvider,
      Provider<StringInputCallback> refreshJournalEventPipelinesProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<ValviVelClient> clientProvider) {
    return new ValviVelViewModel_Factory(flutterModuleEngineProvider, analyticsProvider, dataSourceFactoryProvider, refreshJournalEventPipelinesProvider, openMenuEventPipelinesProvider, rootRouterProvider, clientProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, for callers that already hold them
   * instead of providers.
   */
  public static ValviVelViewModel newInstance(
      ModuleChannelBridge flutterModuleEngine, SessionClient analytics,
      ValviVelDocumentsDataSourceFactory dataSourceFactory,
      StringInputCallback refreshJournalEventPipelines, MenuCallback openMenuEventPipelines,
      ProfileAccountRouter rootRouter, ValviVelClient client) {
    return new ValviVelViewModel(flutterModuleEngine, analytics, dataSourceFactory, refreshJournalEventPipelines, openMenuEventPipelines, rootRouter, client);
  }
}
