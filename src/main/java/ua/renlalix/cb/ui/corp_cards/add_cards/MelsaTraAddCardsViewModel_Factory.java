package ua.renlalix.cb.ui.corp_cards.add_cards;

import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import storage.CorporateCardsStorage;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Builds the view model from six providers, each read once on every get().
 */
public final class MelsaTraAddCardsViewModel_Factory implements qa.d_2<MelsaTraAddCardsViewModel> {
  private final vc.a_2<AppContextProvider> appProvider;

  private final vc.a_2<ResourceProvider> resProvider;

  private final vc.a_2<ProfileAccountRouter> routerProvider;

  private final vc.a_2<Company> companyProvider;

  private final vc.a_2<CorporateCardsStorage> melsaTraStorageProvider;

  private final vc.a_2<CorporateEntity> corporateEntityProvider;

  public MelsaTraAddCardsViewModel_Factory(vc.a_2<AppContextProvider> appProvider,
      vc.a_2<ResourceProvider> resProvider, vc.a_2<ProfileAccountRouter> routerProvider,
      vc.a_2<Company> companyProvider,
      vc.a_2<CorporateCardsStorage> melsaTraStorageProvider,
      vc.a_2<CorporateEntity> corporateEntityProvider) {
    this.appProvider = appProvider;
    this.resProvider = resProvider;
    this.routerProvider = routerProvider;
    this.companyProvider = companyProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.corporateEntityProvider = corporateEntityProvider;
  }

  @Override
  public MelsaTraAddCardsViewModel get() {
    // Providers are read in constructor parameter order; any reordering here must follow the
    // constructor.
    return new MelsaTraAddCardsViewModel(appProvider.get(), resProvider.get(), routerProvider.get(), companyProvider.get(), melsaTraStorageProvider.get(), corporateEntityProvider.get());
  }

  /**
   * Keeps the providers; no view model is built until get() is called.
   */
  public static MelsaTraAddCardsViewModel_Factory create(
      vc.a_2<AppContextProvider> appProvider, vc.a_2<ResourceProvider> resProvider,
      vc.a_2<ProfileAccountRouter> routerProvider, vc.a_2<Company> companyProvider,
      vc.a_2<CorporateCardsStorage> melsaTraStorageProvider,
      vc.a_2<CorporateEntity> corporateEntityProvider) {
    return new MelsaTraAddCardsViewModel_Factory(appProvider, resProvider, routerProvider, companyProvider, melsaTraStorageProvider, corporateEntityProvider);
  }

  /**
   * Builds a view model directly from resolved values.
   */
  public static MelsaTraAddCardsViewModel newInstance(AppContextProvider app,
      ResourceProvider resProvider, ProfileAccountRouter router, Company company,
      CorporateCardsStorage melsaTraStorage, CorporateEntity corporateEntity) {
    return new MelsaTraAddCardsViewModel(app, resProvider, router, company, melsaTraStorage, corporateEntity);
  }
}
