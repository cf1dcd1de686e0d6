/*
 * Builds CorporateCardStatementsViewModel instances from four providers: router, storage,
 * corporate entity and card entity. The providers are stored at construction, and each get() call
 * asks every provider for its value and builds a new view model from them. The static create and
 * newInstance methods let callers obtain the factory or a single view model without calling the
 * constructors directly.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.statement;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

import data.repository.MelsaTraStorage;

public final class CorporateCardStatementsViewModel_Factory implements Factory<CorporateCardStatementsViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<CorporateEntity> corporateEntityProvider;

  private final Provider<CorporateCardEntity> corporateCardEntityProvider;

  /**
   * Providers are only stored here; none is asked for a value until get() runs.
   */
  public CorporateCardStatementsViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider) {
    this.routerProvider = routerProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.corporateEntityProvider = corporateEntityProvider;
    this.corporateCardEntityProvider = corporateCardEntityProvider;
  }

  @Override
  public CorporateCardStatementsViewModel get() {
    // Each call gives a new view model, reading the four providers in constructor-argument order.
    return newInstance(routerProvider.get(), melsaTraStorageProvider.get(), corporateEntityProvider.get(), corporateCardEntityProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers pass through unchanged.
   */
  public static CorporateCardStatementsViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider) {
    return new CorporateCardStatementsViewModel_Factory(routerProvider, melsaTraStorageProvider, corporateEntityProvider, corporateCardEntityProvider);
  }

  /**
   * Passes the four values straight to the view model constructor, which also creates its
   * statement data source factory from the storage.
   */
  public static CorporateCardStatementsViewModel newInstance(ProfileAccountRouter router,
      MelsaTraStorage melsaTraStorage, CorporateEntity corporateEntity,
      CorporateCardEntity corporateCardEntity) {
    return new CorporateCardStatementsViewModel(router, melsaTraStorage, corporateEntity, corporateCardEntity);
  }
}
