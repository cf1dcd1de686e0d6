package ua.renlalix.cb.ui.search_company_fragment;

import app.config.CompanySession;
import app.config.CookieStore;
import app.mapper.CompanyMapper;

import dagger.MembersInjector;

/**
 * Sets the injected fields directly, which is why those fields on the fragment are
 * package-private.
 */
public final class SearchCompanyFragment_MembersInjector implements MembersInjector<SearchCompanyFragment> {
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
