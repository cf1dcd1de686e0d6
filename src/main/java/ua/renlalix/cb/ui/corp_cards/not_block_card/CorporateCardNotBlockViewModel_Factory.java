/*
 * Builds the not-block view model from five providers: the router, the storage, the labels, and
 * the corporate and card entities. get pulls a value from each provider on every call and passes
 * them to the constructor in that order, so each call yields a new view model. create wraps the
 * providers, and newInstance builds the view model from values that are already resolved.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import dagger.internal.Factory;

import app.navigation2.ProfileAccountRouter;

import data.repository.MelsaTraStorage;

import app.labels.FuelLabels;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class CorporateCardNotBlockViewModel_Factory implements Factory<CorporateCardNotBlockViewModel> {
  /**
   * One provider per constructor argument; each is read again on every get.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<FuelLabels> melsaTraResourcesProvider;

  private final Provider<CorporateEntity> corporateEntityProvider;

  private final Provider<CorporateCardEntity> corporateCardEntityProvider;

  public CorporateCardNotBlockViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider) {
    this.routerProvider = routerProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.melsaTraResourcesProvider = melsaTraResourcesProvider;
    this.corporateEntityProvider = corporateEntityProvider;
    this.corporateCardEntityProvider = corporateCardEntityProvider;
  }

  @Override
  public CorporateCardNotBlockViewModel get() {
    return newInstance(routerProvider.get(), melsaTraStorageProvider.get(), melsaTraResourcesProvider.get(), corporateEntityProvider.get(), corporateCardEntityProvider.get());
  }

  public static CorporateCardNotBlockViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider) {
    return new CorporateCardNotBlockViewModel_Factory(routerProvider, melsaTraStorageProvider, melsaTraResourcesProvider, corporateEntityProvider, corporateCardEntityProvider);
  }

  /**
   * Builds the view model directly from resolved values, without providers; get delegates to this
   * method.
   */
  public static CorporateCardNotBlockViewModel newInstance(ProfileAccountRouter router,
      MelsaTraStorage melsaTraStorage, FuelLabels melsaTraResources,
      CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity) {
    return new CorporateCardNotBlockViewModel(router, melsaTraStorage, melsaTraResources, corporateEntity, corporateCardEntity);
  }
}
