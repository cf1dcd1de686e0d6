/*
 * Dagger Factory for MelsaTraAddNewFuelCardViewModel: it holds one Provider per constructor
 * argument and, on get(), resolves them and calls newInstance, producing a new view model each
 * time. The provider order follows the constructor: router, storage, labels, analytics, corporate
 * entity.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_fuel;

import dagger.internal.Factory;

import app.navigation2.ProfileAccountRouter;

import app.labels.FuelLabels;

import app.analytics.SessionClient;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class MelsaTraAddNewFuelCardViewModel_Factory implements Factory<MelsaTraAddNewFuelCardViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<FuelLabels> melsaTraResourcesProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<CorporateEntity> corporateEntityProvider;

  public MelsaTraAddNewFuelCardViewModel_Factory(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<SessionClient> analyticsProvider,
      Provider<CorporateEntity> corporateEntityProvider) {
    this.routerProvider = routerProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.melsaTraResourcesProvider = melsaTraResourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.corporateEntityProvider = corporateEntityProvider;
  }

  public static MelsaTraAddNewFuelCardViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<SessionClient> analyticsProvider,
      Provider<CorporateEntity> corporateEntityProvider) {
    return new MelsaTraAddNewFuelCardViewModel_Factory(routerProvider, melsaTraStorageProvider, melsaTraResourcesProvider, analyticsProvider, corporateEntityProvider);
  }

  /**
   * Argument order must match the view model constructor; the FuelLabels argument fills the field
   * named melsaTraResources.
   */
  public static MelsaTraAddNewFuelCardViewModel newInstance(ProfileAccountRouter router,
      MelsaTraStorage melsaTraStorage, FuelLabels melsaTraResources,
      SessionClient analytics, CorporateEntity corporateEntity) {
    return new MelsaTraAddNewFuelCardViewModel(router, melsaTraStorage, melsaTraResources, analytics, corporateEntity);
  }

  @Override
  public MelsaTraAddNewFuelCardViewModel get() {
    // Providers are resolved in constructor order on every call, so a provider that creates new
    // objects gives each view model fresh dependencies.
    return newInstance(routerProvider.get(), melsaTraStorageProvider.get(), melsaTraResourcesProvider.get(), analyticsProvider.get(), corporateEntityProvider.get());
  }
}
