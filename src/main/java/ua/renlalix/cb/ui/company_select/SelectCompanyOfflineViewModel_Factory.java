/*
 * Dagger factory for SelectCompanyOfflineViewModel. On each get it asks its three providers for a
 * presenter, a resource provider and SelectCompanyArgs, then passes them to newInstance. create
 * and newInstance are static entry points for building the factory or the view model directly.
 */
package ua.renlalix.cb.ui.company_select;

import app.resources.ResourceProvider;

import payments.CompanyListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCompanyOfflineViewModel_Factory implements Factory<SelectCompanyOfflineViewModel> {
  private final Provider<CompanyListPresenter> companiesStorageProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SelectCompanyArgs> dataProvider;

  public SelectCompanyOfflineViewModel_Factory(
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SelectCompanyArgs> dataProvider) {
    this.companiesStorageProvider = companiesStorageProvider;
    this.resProvider = resProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SelectCompanyOfflineViewModel get() {
    // No caching: a new offline view model is built on every call.
    return newInstance(companiesStorageProvider.get(), resProvider.get(), dataProvider.get());
  }

  public static SelectCompanyOfflineViewModel_Factory create(
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SelectCompanyArgs> dataProvider) {
    return new SelectCompanyOfflineViewModel_Factory(companiesStorageProvider, resProvider, dataProvider);
  }

  public static SelectCompanyOfflineViewModel newInstance(CompanyListPresenter companiesStorage,
      ResourceProvider resProvider, Object data) {
    // The Object argument is cast to SelectCompanyArgs, so a wrong type throws ClassCastException
    // and null goes through as null.
    return new SelectCompanyOfflineViewModel(companiesStorage, resProvider, (SelectCompanyArgs) data);
  }
}
