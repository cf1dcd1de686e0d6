package ua.renlalix.cb.ui.corp_cards.not_block_card;

import qa.d_2;

import app.navigation2.ProfileAccountRouter;

import storage.CorporateCardsStorage;

import app.labels.FuelLabels;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import vc.a_2;

/**
 * Provider-based factory that builds the view model from five injected dependencies on every
 * get().
 */
public final class CorporateCardNotBlockViewModel_Factory implements d_2<CorporateCardNotBlockViewModel> {
  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<CorporateCardsStorage> melsaTraStorageProvider;

  private final a_2<FuelLabels> melsaTraResourcesProvider;

  private final a_2<CorporateEntity> corporateEntityProvider;

  private final a_2<CorporateCardEntity> corporateCardEntityProvider;

  public CorporateCardNotBlockViewModel_Factory(a_2<ProfileAccountRouter> routerProvider,
      a_2<CorporateCardsStorage> melsaTraStorageProvider,
      a_2<FuelLabels> melsaTraResourcesProvider,
      a_2<CorporateEntity> corporateEntityProvider,
      a_2<CorporateCardEntity> corporateCardEntityProvider) {
    this.routerProvider = routerProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.melsaTraResourcesProvider = melsaTraResourcesProvider;
    this.corporateEntityProvider = corporateEntityProvider;
    this.corporateCardEntityProvider = corporateCardEntityProvider;
  }

  @Override
  public CorporateCardNotBlockViewModel get() {
    // Resolves each provider at call time, so each get() may receive fresh dependency instances.
    return newInstance(routerProvider.get(), melsaTraStorageProvider.get(), melsaTraResourcesProvider.get(), corporateEntityProvider.get(), corporateCardEntityProvider.get());
  }

  /**
   * Static creation entry point taking the same providers as the constructor.
   */
  public static CorporateCardNotBlockViewModel_Factory create(
      a_2<ProfileAccountRouter> routerProvider,
      a_2<CorporateCardsStorage> melsaTraStorageProvider,
      a_2<FuelLabels> melsaTraResourcesProvider,
      a_2<CorporateEntity> corporateEntityProvider,
      a_2<CorporateCardEntity> corporateCardEntityProvider) {
    return new CorporateCardNotBlockViewModel_Factory(routerProvider, melsaTraStorageProvider, melsaTraResourcesProvider, corporateEntityProvider, corporateCardEntityProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, bypassing the providers.
   */
  public static CorporateCardNotBlockViewModel newInstance(ProfileAccountRouter router,
      CorporateCardsStorage melsaTraStorage, FuelLabels melsaTraResources,
      CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity) {
    return new CorporateCardNotBlockViewModel(router, melsaTraStorage, melsaTraResources, corporateEntity, corporateCardEntity);
  }
}
