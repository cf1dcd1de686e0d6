/*
 * Dagger factory for SearchRaltaTiaViewModel. get() pulls a router, a company, an optional
 * corporate entity, the card storage and a state name mapper from their providers on each call,
 * and passes them to the constructor, so each call builds a new view model. create wraps the
 * providers in a factory, and newInstance builds a view model straight from values.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;

import data.repository.MelsaTraStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.data.network.mappers.CorporateCardStateMapper;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class SearchRaltaTiaViewModel_Factory implements Factory<SearchRaltaTiaViewModel> {
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<Company> companyProvider;

  /**
   * The corporate entity arrives wrapped in Maybe; the view model unwraps it and keeps null when
   * it is absent.
   */
  private final Provider<Maybe<CorporateEntity>> corporateEntityOptionalProvider;

  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<CorporateCardStateMapper> stateNameMapperProvider;

  public SearchRaltaTiaViewModel_Factory(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<Company> companyProvider, Provider<Maybe<CorporateEntity>> corporateEntityOptionalProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<CorporateCardStateMapper> stateNameMapperProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.companyProvider = companyProvider;
    this.corporateEntityOptionalProvider = corporateEntityOptionalProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.stateNameMapperProvider = stateNameMapperProvider;
  }

  @Override
  public SearchRaltaTiaViewModel get() {
    // Providers are read in constructor-parameter order on every call, so whether the dependencies
    // are shared depends on how each provider is scoped.
    return newInstance(rootRouterProvider.get(), companyProvider.get(), corporateEntityOptionalProvider.get(), melsaTraStorageProvider.get(), stateNameMapperProvider.get());
  }

  public static SearchRaltaTiaViewModel_Factory create(
      Provider<ProfileAccountRouter> rootRouterProvider, Provider<Company> companyProvider,
      Provider<Maybe<CorporateEntity>> corporateEntityOptionalProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<CorporateCardStateMapper> stateNameMapperProvider) {
    return new SearchRaltaTiaViewModel_Factory(rootRouterProvider, companyProvider, corporateEntityOptionalProvider, melsaTraStorageProvider, stateNameMapperProvider);
  }

  public static SearchRaltaTiaViewModel newInstance(ProfileAccountRouter rootRouter,
      Company company, Maybe<CorporateEntity> corporateEntityOptional,
      MelsaTraStorage melsaTraStorage, CorporateCardStateMapper stateNameMapper) {
    return new SearchRaltaTiaViewModel(rootRouter, company, corporateEntityOptional, melsaTraStorage, stateNameMapper);
  }
}
