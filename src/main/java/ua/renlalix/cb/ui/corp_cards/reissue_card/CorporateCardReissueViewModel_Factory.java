/*
 * Builds the reissue view model from five providers, one per constructor argument. get() pulls a
 * fresh value from every provider on each call, so the entities are read again from the fragment's
 * arguments each time. create wraps the providers, and newInstance calls the constructor directly.
 */
package ua.renlalix.cb.ui.corp_cards.reissue_card;

import app.labels.FuelLabels;
import app.navigation2.ProfileAccountRouter;

import data.repository.MelsaTraStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class CorporateCardReissueViewModel_Factory implements Factory<CorporateCardReissueViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<FuelLabels> melsaTraResourcesProvider;

  private final Provider<CorporateEntity> corporateEntityProvider;

  private final Provider<CorporateCardEntity> corporateCardEntityProvider;

  public CorporateCardReissueViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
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

  /**
   * The argument order in newInstance must follow the constructor: router, storage, labels,
   * corporate entity, card entity. Swapping the two entity providers would not compile, because
   * their types differ.
   */
  @Override
  public CorporateCardReissueViewModel get() {
    return newInstance(routerProvider.get(), melsaTraStorageProvider.get(), melsaTraResourcesProvider.get(), corporateEntityProvider.get(), corporateCardEntityProvider.get());
  }

  public static CorporateCardReissueViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<FuelLabels> melsaTraResourcesProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider) {
    return new CorporateCardReissueViewModel_Factory(routerProvider, melsaTraStorageProvider, melsaTraResourcesProvider, corporateEntityProvider, corporateCardEntityProvider);
  }

  /**
   * Calls the constructor directly without using the providers, which lets callers that already
   * hold the values skip them.
   */
  public static CorporateCardReissueViewModel newInstance(ProfileAccountRouter router,
      MelsaTraStorage melsaTraStorage, FuelLabels melsaTraResources,
      CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity) {
    return new CorporateCardReissueViewModel(router, melsaTraStorage, melsaTraResources, corporateEntity, corporateCardEntity);
  }
}
