/*
 * Dagger factory for TemplatesViewModel that holds fifteen providers, one per constructor
 * dependency. Each get call asks every provider once, in constructor order, and passes the results
 * to newInstance. The new view model therefore receives whatever each provider returns at that
 * moment, whether a shared object or a new one. create and the constructor only store providers
 * and fetch nothing. newInstance skips providers entirely for callers that already hold the
 * objects.
 */
package ua.renlalix.cb.ui.templates;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.dialog.MenuCallback;
import app.dialog.StringOptionalCallback;
import app.mapper.TemplateMapper;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.TemplatesNavigator;

import data.repository.OfflineStorage;

import payments.TemplateManager;
import payments.TemplateSaver;

import ua.renlalix.cb.utils.rest.models.TemplatesType;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public final class TemplatesViewModel_Factory implements Factory<TemplatesViewModel> {
  private final Provider<ResourceProvider> resProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<TemplateManager> templatesStorageProvider;

  /**
   * Supplies the action view model passed as actionVM; whether it is new on each call depends on
   * the provider bound here.
   */
  private final Provider<TemplatesActionViewModel> actionVMProvider;

  private final Provider<TemplateSaver> paymentsStorageProvider;

  private final Provider<OfflineStorage> offlineStorageProvider;

  private final Provider<TemplateMapper> templateEntityMapperProvider;

  private final Provider<TemplatesType> typeProvider;

  /**
   * Holds the TemplatesNavigator provider. create receives the same provider under the name
   * templatesNavigatorProvider, and get passes its result as the templatesNavigator argument.
   */
  private final Provider<TemplatesNavigator> templatesRouterProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  /**
   * If this provider returns a new instance, as SelectionInteractor_Factory does, each view model
   * starts with an empty selection.
   */
  private final Provider<SelectionInteractor> selectionInteractorProvider;

  /**
   * The two callback providers pass their StringOptionalCallback and MenuCallback objects
   * unchanged, as templateUpdateEventPipelines and openMenuEventPipelines.
   */
  private final Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider;

  private final Provider<MenuCallback> openMenuEventPipelinesProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<SessionData> configProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get.
   */
  public TemplatesViewModel_Factory(Provider<ResourceProvider> resProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<TemplateManager> templatesStorageProvider,
      Provider<TemplatesActionViewModel> actionVMProvider,
      Provider<TemplateSaver> paymentsStorageProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<TemplateMapper> templateEntityMapperProvider, Provider<TemplatesType> typeProvider,
      Provider<TemplatesNavigator> templatesRouterProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<SelectionInteractor> selectionInteractorProvider,
      Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<SessionClient> analyticsProvider, Provider<SessionData> configProvider) {
    this.resProvider = resProvider;
    this.routerProvider = routerProvider;
    this.templatesStorageProvider = templatesStorageProvider;
    this.actionVMProvider = actionVMProvider;
    this.paymentsStorageProvider = paymentsStorageProvider;
    this.offlineStorageProvider = offlineStorageProvider;
    this.templateEntityMapperProvider = templateEntityMapperProvider;
    this.typeProvider = typeProvider;
    this.templatesRouterProvider = templatesRouterProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
    this.selectionInteractorProvider = selectionInteractorProvider;
    this.templateUpdateEventPipelinesProvider = templateUpdateEventPipelinesProvider;
    this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  public static TemplatesViewModel_Factory create(Provider<ResourceProvider> resProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<TemplateManager> templatesStorageProvider,
      Provider<TemplatesActionViewModel> actionVMProvider,
      Provider<TemplateSaver> paymentsStorageProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<TemplateMapper> templateEntityMapperProvider, Provider<TemplatesType> typeProvider,
      Provider<TemplatesNavigator> templatesNavigatorProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<SelectionInteractor> selectionInteractorProvider,
      Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<SessionClient> analyticsProvider, Provider<SessionData> configProvider) {
    // Arguments follow the constructor's order; the navigator provider ends up in the
    // templatesRouterProvider field.
    return new TemplatesViewModel_Factory(resProvider, routerProvider, templatesStorageProvider, actionVMProvider, paymentsStorageProvider, offlineStorageProvider, templateEntityMapperProvider, typeProvider, templatesNavigatorProvider, flutterModuleEngineProvider, selectionInteractorProvider, templateUpdateEventPipelinesProvider, openMenuEventPipelinesProvider, analyticsProvider, configProvider);
  }

  /**
   * Builds the view model directly from ready objects, in the same order as its constructor; get
   * is the only caller here.
   */
  public static TemplatesViewModel newInstance(ResourceProvider res, ProfileAccountRouter router,
      TemplateManager templatesStorage, TemplatesActionViewModel actionVM,
      TemplateSaver paymentsStorage, OfflineStorage offlineStorage,
      TemplateMapper templateEntityMapper, TemplatesType type,
      TemplatesNavigator templatesNavigator, ModuleChannelBridge flutterModuleEngine,
      SelectionInteractor selectionInteractor,
      StringOptionalCallback templateUpdateEventPipelines, MenuCallback openMenuEventPipelines,
      SessionClient analytics, SessionData config) {
    return new TemplatesViewModel(res, router, templatesStorage, actionVM, paymentsStorage, offlineStorage, templateEntityMapper, type, templatesNavigator, flutterModuleEngine, selectionInteractor, templateUpdateEventPipelines, openMenuEventPipelines, analytics, config);
  }

  @Override
  public TemplatesViewModel get() {
    // Every provider is called on each get, even when its result would be the same, so a provider
    // that builds objects yields a new one for every view model.
    return newInstance(resProvider.get(), routerProvider.get(), templatesStorageProvider.get(), actionVMProvider.get(), paymentsStorageProvider.get(), offlineStorageProvider.get(), templateEntityMapperProvider.get(), typeProvider.get(), templatesRouterProvider.get(), flutterModuleEngineProvider.get(), selectionInteractorProvider.get(), templateUpdateEventPipelinesProvider.get(), openMenuEventPipelinesProvider.get(), analyticsProvider.get(), configProvider.get());
  }
}
