/*
 * Assigns the three package-private dependencies of SearchCompanyFragment from Dagger providers.
 * injectMembers pulls a value from each provider on every call, in the order mapper, storage,
 * navigator. The static inject methods let a component set one field at a time, and none of them
 * checks for null.
 */
package ua.renlalix.cb.ui.search_company_fragment;

import app.config.CompanySession;
import app.config.CookieStore;
import app.mapper.CompanyMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchCompanyFragment_MembersInjector implements MembersInjector<SearchCompanyFragment> {
  private final Provider<CompanyMapper> companyMapperProvider;
  private final Provider<CompanySession> companyStorageProvider;
  private final Provider<CookieStore> companyNavigatorProvider;

  public SearchCompanyFragment_MembersInjector(Provider<CompanyMapper> companyMapperProvider, Provider<CompanySession> companyStorageProvider, Provider<CookieStore> companyNavigatorProvider) {
    this.companyMapperProvider = companyMapperProvider;
    this.companyStorageProvider = companyStorageProvider;
    this.companyNavigatorProvider = companyNavigatorProvider;
  }

  @Override
  public void injectMembers(SearchCompanyFragment instance) {
    // get() is called on every injection, so whether instances are shared depends on the providers
    // and not on this class.
    injectCompanyMapper(instance, companyMapperProvider.get());
    injectCompanyStorage(instance, companyStorageProvider.get());
    injectCompanyNavigator(instance, companyNavigatorProvider.get());
  }

  public static void injectCompanyMapper(SearchCompanyFragment instance, CompanyMapper companyMapper) {
    instance.companyMapper = companyMapper;
  }

  public static void injectCompanyStorage(SearchCompanyFragment instance,
      CompanySession companyStorage) {
    instance.companyStorage = companyStorage;
  }

  public static void injectCompanyNavigator(SearchCompanyFragment instance,
      CookieStore companyNavigator) {
    instance.companyNavigator = companyNavigator;
  }
}
