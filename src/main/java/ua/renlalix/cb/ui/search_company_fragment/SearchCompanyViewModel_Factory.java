/*
 * Dagger factory for SearchCompanyViewModel. get() pulls a router and a company list presenter
 * from their providers on each call and passes them to the constructor, so every call yields a new
 * instance. The static create and newInstance methods build the factory from providers, or the
 * view model straight from values.
 */
package ua.renlalix.cb.ui.search_company_fragment;

import app.navigation2.ProfileAccountRouter;

import payments.CompanyListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCompanyViewModel_Factory implements Factory<SearchCompanyViewModel> {
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<CompanyListPresenter> companiesStorageProvider;

  public SearchCompanyViewModel_Factory(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<CompanyListPresenter> companiesStorageProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.companiesStorageProvider = companiesStorageProvider;
  }

  @Override
  public SearchCompanyViewModel get() {
    return newInstance(rootRouterProvider.get(), companiesStorageProvider.get());
  }

  public static SearchCompanyViewModel_Factory create(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<CompanyListPresenter> companiesStorageProvider) {
    return new SearchCompanyViewModel_Factory(rootRouterProvider, companiesStorageProvider);
  }

  public static SearchCompanyViewModel newInstance(ProfileAccountRouter rootRouter,
      CompanyListPresenter companiesStorage) {
    return new SearchCompanyViewModel(rootRouter, companiesStorage);
  }
}
