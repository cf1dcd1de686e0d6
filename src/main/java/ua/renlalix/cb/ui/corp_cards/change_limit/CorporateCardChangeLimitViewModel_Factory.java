/*
 * Builds the view model for injection from six providers, one for each constructor argument:
 * router, storage, labels, limit type, company and card. Each get call asks every provider again
 * and constructs a new view model, and newInstance is the only place the constructor is called.
 * create is a static form of the constructor and takes the same providers in the same order.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import dagger.internal.Factory;

import app.navigation2.ProfileAccountRouter;

import data.repository.MelsaTraStorage;

import app.labels.FuelLabels;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class CorporateCardChangeLimitViewModel_Factory implements Factory<CorporateCardChangeLimitViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<FuelLabels> melsaTraResourcesProvider;

  private final Provider<LimitType> typeProvider;

  private final Provider<CorporateEntity> corporateEntityProvider;

  private final Provider<CorporateCardEntity> corporateCardEntityProvider;

  public CorporateCardChangeLimitViewModel_Factory(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<LimitType> typeProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider) {
    this.routerProvider = routerProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.melsaTraResourcesProvider = melsaTraResourcesProvider;
    this.typeProvider = typeProvider;
    this.corporateEntityProvider = corporateEntityProvider;
    this.corporateCardEntityProvider = corporateCardEntityProvider;
  }

  @Override
  public CorporateCardChangeLimitViewModel get() {
    // The providers are resolved in constructor order. If one of them throws, for example an
    // argument factory rejecting a null, construction stops before any view model exists.
    return newInstance(
        routerProvider.get(), melsaTraStorageProvider.get(), melsaTraResourcesProvider.get(), typeProvider.get(), corporateEntityProvider.get(), corporateCardEntityProvider.get());
  }

  public static CorporateCardChangeLimitViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<LimitType> typeProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider) {
    return new CorporateCardChangeLimitViewModel_Factory(routerProvider, melsaTraStorageProvider, melsaTraResourcesProvider, typeProvider, corporateEntityProvider, corporateCardEntityProvider);
  }

  /**
   * Passes its arguments straight to the constructor, with no checks of its own.
   */
  public static CorporateCardChangeLimitViewModel newInstance(ProfileAccountRouter router,
      MelsaTraStorage melsaTraStorage, FuelLabels melsaTraResources,
      LimitType type, CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity) {
    return new CorporateCardChangeLimitViewModel(router, melsaTraStorage, melsaTraResources, type, corporateEntity, corporateCardEntity);
  }
}
