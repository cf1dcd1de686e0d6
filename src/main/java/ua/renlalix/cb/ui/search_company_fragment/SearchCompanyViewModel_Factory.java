package ua.renlalix.cb.ui.search_company_fragment;

import app.navigation2.ProfileAccountRouter;

import payments.CompanyListPresenter;

import qa.d_2;

import vc.a_2;

/**
 * Factory that builds the companies search view model, pulling a fresh router and company
 * presenter from the providers on every get call.
 */
public final class SearchCompanyViewModel_Factory implements d_2<SearchCompanyViewModel> {
  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<CompanyListPresenter> companiesStorageProvider;

  public SearchCompanyViewModel_Factory(a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<CompanyListPresenter> companiesStorageProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.companiesStorageProvider = companiesStorageProvider;
  }

  @Override
  public SearchCompanyViewModel get() {
    return newInstance(rootRouterProvider.get(), companiesStorageProvider.get());
  }

  public static SearchCompanyViewModel_Factory create(a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<CompanyListPresenter> companiesStorageProvider) {
    return new SearchCompanyViewModel_Factory(rootRouterProvider, companiesStorageProvider);
  }

  public static SearchCompanyViewModel newInstance(ProfileAccountRouter rootRouter,
      CompanyListPresenter companiesStorage) {
    return new SearchCompanyViewModel(rootRouter, companiesStorage);
  }
}
