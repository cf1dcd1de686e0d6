/*
 * Dagger factory for SelectCompanyChangeViewModel. get pulls a presenter, a resource provider and
 * SelectCompanyArgs from its three providers on every call and hands them to newInstance. The
 * static create and newInstance methods build the factory or the view model directly.
 */
package ua.renlalix.cb.ui.company_select;

import app.resources.ResourceProvider;

import payments.CompanyListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCompanyChangeViewModel_Factory implements Factory<SelectCompanyChangeViewModel> {
  private final Provider<CompanyListPresenter> companiesStorageProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SelectCompanyArgs> dataProvider;

  public SelectCompanyChangeViewModel_Factory(
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SelectCompanyArgs> dataProvider) {
    this.companiesStorageProvider = companiesStorageProvider;
    this.resProvider = resProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SelectCompanyChangeViewModel get() {
    // Each call yields a new view model; whether the dependencies are shared is up to the
    // providers.
    return newInstance(companiesStorageProvider.get(), resProvider.get(), dataProvider.get());
  }

  public static SelectCompanyChangeViewModel_Factory create(
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SelectCompanyArgs> dataProvider) {
    return new SelectCompanyChangeViewModel_Factory(companiesStorageProvider, resProvider, dataProvider);
  }

  public static SelectCompanyChangeViewModel newInstance(CompanyListPresenter companiesStorage,
      ResourceProvider resProvider, Object data) {
    // data is typed Object and cast here, so anything other than SelectCompanyArgs throws
    // ClassCastException, while null passes the cast unchanged.
    return new SelectCompanyChangeViewModel(companiesStorage, resProvider, (SelectCompanyArgs) data);
  }
}
