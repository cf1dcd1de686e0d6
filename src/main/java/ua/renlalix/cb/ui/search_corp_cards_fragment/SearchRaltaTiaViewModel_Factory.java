package ua.renlalix.cb.ui.search_corp_cards_fragment;

import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;

import storage.CorporateCardsStorage;

import qa.d_2;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.data.network.mappers.CorporateCardStateMapper;
import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

/**
 * Factory for the corporate cards view model; every get resolves all five providers, including the
 * company and the optional corporate entity.
 */
public final class SearchRaltaTiaViewModel_Factory implements d_2<SearchRaltaTiaViewModel> {
  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<Company> companyProvider;

  private final a_2<Maybe<CorporateEntity>> corporateEntityOptionalProvider;

  private final a_2<CorporateCardsStorage> melsaTraStorageProvider;

  private final a_2<CorporateCardStateMapper> stateNameMapperProvider;

  public SearchRaltaTiaViewModel_Factory(a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<Company> companyProvider, a_2<Maybe<CorporateEntity>> corporateEntityOptionalProvider,
      a_2<CorporateCardsStorage> melsaTraStorageProvider,
      a_2<CorporateCardStateMapper> stateNameMapperProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.companyProvider = companyProvider;
    this.corporateEntityOptionalProvider = corporateEntityOptionalProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.stateNameMapperProvider = stateNameMapperProvider;
  }

  @Override
  public SearchRaltaTiaViewModel get() {
    return newInstance(rootRouterProvider.get(), companyProvider.get(), corporateEntityOptionalProvider.get(), melsaTraStorageProvider.get(), stateNameMapperProvider.get());
  }

  public static SearchRaltaTiaViewModel_Factory create(
      a_2<ProfileAccountRouter> rootRouterProvider, a_2<Company> companyProvider,
      a_2<Maybe<CorporateEntity>> corporateEntityOptionalProvider,
      a_2<CorporateCardsStorage> melsaTraStorageProvider,
      a_2<CorporateCardStateMapper> stateNameMapperProvider) {
    return new SearchRaltaTiaViewModel_Factory(rootRouterProvider, companyProvider, corporateEntityOptionalProvider, melsaTraStorageProvider, stateNameMapperProvider);
  }

  public static SearchRaltaTiaViewModel newInstance(ProfileAccountRouter rootRouter,
      Company company, Maybe<CorporateEntity> corporateEntityOptional,
      CorporateCardsStorage melsaTraStorage, CorporateCardStateMapper stateNameMapper) {
    return new SearchRaltaTiaViewModel(rootRouter, company, corporateEntityOptional, melsaTraStorage, stateNameMapper);
  }
}
