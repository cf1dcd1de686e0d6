/*
 * Dagger Factory for the package-private CorporateCardInfoViewModel, which shares this package. It
 * keeps five providers. On each get() it draws one value from each, in constructor order
 * (corporate entity, card entity, storage, labels, router), then builds the view model through
 * newInstance.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.info;

import dagger.internal.Factory;

import app.labels.FuelLabels;
import app.navigation2.ProfileAccountRouter;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class CorporateCardInfoViewModel_Factory implements Factory<CorporateCardInfoViewModel> {
  private final Provider<CorporateEntity> corporateEntityProvider;

  private final Provider<CorporateCardEntity> corporateCardEntityProvider;

  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<FuelLabels> melsaTraResourcesProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  public CorporateCardInfoViewModel_Factory(Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<ProfileAccountRouter> routerProvider) {
    this.corporateEntityProvider = corporateEntityProvider;
    this.corporateCardEntityProvider = corporateCardEntityProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.melsaTraResourcesProvider = melsaTraResourcesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CorporateCardInfoViewModel get() {
    // Builds a new view model on every call and asks every provider again each time.
    return newInstance(corporateEntityProvider.get(), corporateCardEntityProvider.get(), melsaTraStorageProvider.get(), melsaTraResourcesProvider.get(), routerProvider.get());
  }

  /**
   * Static shorthand for the public constructor, with the same five-provider argument order.
   */
  public static CorporateCardInfoViewModel_Factory create(
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<ProfileAccountRouter> routerProvider) {
    return new CorporateCardInfoViewModel_Factory(corporateEntityProvider, corporateCardEntityProvider, melsaTraStorageProvider, melsaTraResourcesProvider, routerProvider);
  }

  /**
   * Builds the view model directly, without providers. The arguments must follow the constructor's
   * order. CorporateEntity and CorporateCardEntity are distinct types, so swapping those two would
   * fail to compile.
   */
  public static CorporateCardInfoViewModel newInstance(CorporateEntity corporateEntity,
      CorporateCardEntity corporateCardEntity, MelsaTraStorage melsaTraStorage,
      FuelLabels melsaTraResources, ProfileAccountRouter router) {
    return new CorporateCardInfoViewModel(corporateEntity, corporateCardEntity, melsaTraStorage, melsaTraResources, router);
  }
}
