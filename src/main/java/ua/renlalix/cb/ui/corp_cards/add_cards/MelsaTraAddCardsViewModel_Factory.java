/*
 * Dagger factory for MelsaTraAddCardsViewModel. It keeps one provider for each constructor
 * argument, and get pulls a value from every provider and returns a new view model on each call.
 * create only wraps the six providers, and newInstance builds the view model directly from ready
 * values.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public final class MelsaTraAddCardsViewModel_Factory implements dagger.internal.Factory<MelsaTraAddCardsViewModel> {
  /**
   * The providers are asked again on every get, so whether the arguments are shared between view
   * models depends only on how each provider is bound.
   */
  private final javax.inject.Provider<AppContextProvider> appProvider;

  private final javax.inject.Provider<ResourceProvider> resProvider;

  private final javax.inject.Provider<ProfileAccountRouter> routerProvider;

  private final javax.inject.Provider<Company> companyProvider;

  private final javax.inject.Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final javax.inject.Provider<CorporateEntity> corporateEntityProvider;

  public MelsaTraAddCardsViewModel_Factory(javax.inject.Provider<AppContextProvider> appProvider,
      javax.inject.Provider<ResourceProvider> resProvider, javax.inject.Provider<ProfileAccountRouter> routerProvider,
      javax.inject.Provider<Company> companyProvider,
      javax.inject.Provider<MelsaTraStorage> melsaTraStorageProvider,
      javax.inject.Provider<CorporateEntity> corporateEntityProvider) {
    this.appProvider = appProvider;
    this.resProvider = resProvider;
    this.routerProvider = routerProvider;
    this.companyProvider = companyProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.corporateEntityProvider = corporateEntityProvider;
  }

  @Override
  public MelsaTraAddCardsViewModel get() {
    // The arguments follow the constructor order: context provider, resources, router, company,
    // storage, then entity.
    return new MelsaTraAddCardsViewModel(appProvider.get(), resProvider.get(), routerProvider.get(), companyProvider.get(), melsaTraStorageProvider.get(), corporateEntityProvider.get());
  }

  public static MelsaTraAddCardsViewModel_Factory create(
      javax.inject.Provider<AppContextProvider> appProvider, javax.inject.Provider<ResourceProvider> resProvider,
      javax.inject.Provider<ProfileAccountRouter> routerProvider, javax.inject.Provider<Company> companyProvider,
      javax.inject.Provider<MelsaTraStorage> melsaTraStorageProvider,
      javax.inject.Provider<CorporateEntity> corporateEntityProvider) {
    return new MelsaTraAddCardsViewModel_Factory(appProvider, resProvider, routerProvider, companyProvider, melsaTraStorageProvider, corporateEntityProvider);
  }

  public static MelsaTraAddCardsViewModel newInstance(AppContextProvider app,
      ResourceProvider resProvider, ProfileAccountRouter router, Company company,
      MelsaTraStorage melsaTraStorage, CorporateEntity corporateEntity) {
    return new MelsaTraAddCardsViewModel(app, resProvider, router, company, melsaTraStorage, corporateEntity);
  }
}
