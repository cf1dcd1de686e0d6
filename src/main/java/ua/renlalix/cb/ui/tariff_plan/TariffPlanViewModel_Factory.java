/*
 * Builds TariffPlanViewModel instances for dependency injection through Dagger's Factory
 * interface. It holds one provider per constructor argument. get asks every provider for a value
 * at call time and passes the values to newInstance, which calls the constructor. create builds
 * the factory from providers. newInstance also builds a view model from ready values, without
 * providers.
 */
package ua.renlalix.cb.ui.tariff_plan;

import app.navigation2.ProfileAccountRouter;

import dagger.internal.Factory;

import repository.TariffRepository;

import app.resources.ResourceProvider;

import app.config.CompanySession;
import app.config.SessionData;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

public final class TariffPlanViewModel_Factory implements Factory<TariffPlanViewModel> {
  /**
   * One provider per constructor argument, kept in the constructor's order.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<TariffRepository> tariffPlanClientProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  public TariffPlanViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
      Provider<SessionData> configProvider,
      Provider<TariffRepository> tariffPlanClientProvider,
      Provider<ResourceProvider> resourceProvider, Provider<CompanyEntity> companyEntityProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.tariffPlanClientProvider = tariffPlanClientProvider;
    this.resourceProvider = resourceProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
  }

  /**
   * Each call reads the providers again and returns a new view model built from whatever they
   * supply at that moment. Building it also stores the company in the session.
   */
  @Override
  public TariffPlanViewModel get() {
    return newInstance(routerProvider.get(), configProvider.get(), tariffPlanClientProvider.get(), resourceProvider.get(), companyEntityProvider.get(), companyIdStorageProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is read until get is called.
   */
  public static TariffPlanViewModel_Factory create(Provider<ProfileAccountRouter> routerProvider,
      Provider<SessionData> configProvider,
      Provider<TariffRepository> tariffPlanClientProvider,
      Provider<ResourceProvider> resourceProvider, Provider<CompanyEntity> companyEntityProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    return new TariffPlanViewModel_Factory(routerProvider, configProvider, tariffPlanClientProvider, resourceProvider, companyEntityProvider, companyIdStorageProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order.
   */
  public static TariffPlanViewModel newInstance(ProfileAccountRouter router, SessionData config,
      TariffRepository tariffPlanClient, ResourceProvider resourceProvider,
      CompanyEntity companyEntity, CompanySession companyIdStorage) {
    return new TariffPlanViewModel(router, config, tariffPlanClient, resourceProvider, companyEntity, companyIdStorage);
  }
}
