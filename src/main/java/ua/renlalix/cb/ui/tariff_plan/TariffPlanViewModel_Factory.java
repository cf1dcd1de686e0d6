package ua.renlalix.cb.ui.tariff_plan;

import app.navigation2.ProfileAccountRouter;

import qa.d_2;

import repository.TariffRepository;

import app.resources.ResourceProvider;

import app.config.CompanySession;
import app.config.SessionData;

import ua.renlalix.cb.core.entity.CompanyEntity;

import vc.a_2;

/**
 * Builds a fresh TariffPlanViewModel on every get(), pulling each dependency from its provider at
 * that moment.
 */
public final class TariffPlanViewModel_Factory implements d_2<TariffPlanViewModel> {
  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<SessionData> configProvider;

  private final a_2<TariffRepository> tariffPlanClientProvider;

  private final a_2<ResourceProvider> resourceProvider;

  private final a_2<CompanyEntity> companyEntityProvider;

  private final a_2<CompanySession> companyIdStorageProvider;

  public TariffPlanViewModel_Factory(a_2<ProfileAccountRouter> routerProvider,
      a_2<SessionData> configProvider,
      a_2<TariffRepository> tariffPlanClientProvider,
      a_2<ResourceProvider> resourceProvider, a_2<CompanyEntity> companyEntityProvider,
      a_2<CompanySession> companyIdStorageProvider) {
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.tariffPlanClientProvider = tariffPlanClientProvider;
    this.resourceProvider = resourceProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
  }

  @Override
  public TariffPlanViewModel get() {
    // Arguments follow the view model constructor order; reordering providers here would silently
    // swap same-typed dependencies.
    return newInstance(routerProvider.get(), configProvider.get(), tariffPlanClientProvider.get(), resourceProvider.get(), companyEntityProvider.get(), companyIdStorageProvider.get());
  }

  public static TariffPlanViewModel_Factory create(a_2<ProfileAccountRouter> routerProvider,
      a_2<SessionData> configProvider,
      a_2<TariffRepository> tariffPlanClientProvider,
      a_2<ResourceProvider> resourceProvider, a_2<CompanyEntity> companyEntityProvider,
      a_2<CompanySession> companyIdStorageProvider) {
    return new TariffPlanViewModel_Factory(routerProvider, configProvider, tariffPlanClientProvider, resourceProvider, companyEntityProvider, companyIdStorageProvider);
  }

  public static TariffPlanViewModel newInstance(ProfileAccountRouter router, SessionData config,
      TariffRepository tariffPlanClient, ResourceProvider resourceProvider,
      CompanyEntity companyEntity, CompanySession companyIdStorage) {
    return new TariffPlanViewModel(router, config, tariffPlanClient, resourceProvider, companyEntity, companyIdStorage);
  }
}
