/*
 * Dagger Factory that builds MelsaTraAddCardsDocViewModel. It keeps three providers. Each get()
 * call draws one value from each provider, in constructor order (company, corporate entity,
 * router), and passes them to newInstance, the one place here that calls the view model
 * constructor.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards_doc;

import app.navigation2.ProfileAccountRouter;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class MelsaTraAddCardsDocViewModel_Factory implements Factory<MelsaTraAddCardsDocViewModel> {
  private final Provider<Company> companyProvider;

  private final Provider<CorporateEntity> corporateEntityProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  public MelsaTraAddCardsDocViewModel_Factory(Provider<Company> companyProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<ProfileAccountRouter> routerProvider) {
    this.companyProvider = companyProvider;
    this.corporateEntityProvider = corporateEntityProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MelsaTraAddCardsDocViewModel get() {
    // Builds a new view model on every call. Whether the arguments are shared between calls
    // depends on how each provider is bound.
    return newInstance(companyProvider.get(), corporateEntityProvider.get(), routerProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the same argument order.
   */
  public static MelsaTraAddCardsDocViewModel_Factory create(
      Provider<Company> companyProvider, Provider<CorporateEntity> corporateEntityProvider,
      Provider<ProfileAccountRouter> routerProvider) {
    return new MelsaTraAddCardsDocViewModel_Factory(companyProvider, corporateEntityProvider,
        routerProvider);
  }

  public static MelsaTraAddCardsDocViewModel newInstance(Company company,
      CorporateEntity corporateEntity, ProfileAccountRouter router) {
    return new MelsaTraAddCardsDocViewModel(company, corporateEntity, router);
  }
}
