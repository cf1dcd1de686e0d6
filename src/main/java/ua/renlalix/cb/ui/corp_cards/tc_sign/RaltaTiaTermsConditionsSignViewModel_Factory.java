/*
 * Builds RaltaTiaTermsConditionsSignViewModel from six providers, one per constructor argument, in
 * the constructor's order: context provider, storage, router, resources, company and corporate
 * entity.
 */
package ua.renlalix.cb.ui.corp_cards.tc_sign;

import dagger.internal.Factory;

import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class RaltaTiaTermsConditionsSignViewModel_Factory implements Factory<RaltaTiaTermsConditionsSignViewModel> {
   private final Provider<AppContextProvider> appProvider;

   private final Provider<MelsaTraStorage> melsaTraStorageProvider;

   private final Provider<ProfileAccountRouter> routerProvider;

   private final Provider<ResourceProvider> resProvider;

   private final Provider<Company> companyProvider;

   private final Provider<CorporateEntity> corporateEntityProvider;

   public RaltaTiaTermsConditionsSignViewModel_Factory(Provider<AppContextProvider> appProvider,
       Provider<MelsaTraStorage> melsaTraStorageProvider,
       Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resProvider,
       Provider<Company> companyProvider, Provider<CorporateEntity> corporateEntityProvider) {
    this.appProvider = appProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.routerProvider = routerProvider;
    this.resProvider = resProvider;
    this.companyProvider = companyProvider;
    this.corporateEntityProvider = corporateEntityProvider;
  }

  /**
   * Each get calls all six providers once, in argument order, and returns a new view model, so no
   * instance is cached here.
   */
  @Override
  public RaltaTiaTermsConditionsSignViewModel get() {
    return newInstance(appProvider.get(), melsaTraStorageProvider.get(), routerProvider.get(), resProvider.get(), companyProvider.get(), corporateEntityProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static RaltaTiaTermsConditionsSignViewModel_Factory create(
      Provider<AppContextProvider> appProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resProvider,
      Provider<Company> companyProvider, Provider<CorporateEntity> corporateEntityProvider) {
    return new RaltaTiaTermsConditionsSignViewModel_Factory(appProvider, melsaTraStorageProvider, routerProvider, resProvider, companyProvider, corporateEntityProvider);
  }

  /**
   * Builds a view model from ready values without providers; the constructor only stores them, so
   * null arguments pass through unchecked.
   */
  public static RaltaTiaTermsConditionsSignViewModel newInstance(AppContextProvider app,
      MelsaTraStorage melsaTraStorage, ProfileAccountRouter router,
      ResourceProvider resProvider, Company company, CorporateEntity corporateEntity) {
    return new RaltaTiaTermsConditionsSignViewModel(app, melsaTraStorage, router, resProvider, company, corporateEntity);
  }
}
