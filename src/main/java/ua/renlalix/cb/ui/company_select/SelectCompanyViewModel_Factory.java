/*
 * Dagger factory for the base SelectCompanyViewModel, wiring the same three dependencies as the
 * offline and change variants: presenter, resource provider and SelectCompanyArgs. get draws each
 * from its provider and passes them to newInstance, so every call yields a new view model.
 */
package ua.renlalix.cb.ui.company_select;

import app.resources.ResourceProvider;

import payments.CompanyListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCompanyViewModel_Factory implements Factory<SelectCompanyViewModel> {
  private final Provider<CompanyListPresenter> companiesStorageProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SelectCompanyArgs> dataProvider;

  public SelectCompanyViewModel_Factory(
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SelectCompanyArgs> dataProvider) {
    this.companiesStorageProvider = companiesStorageProvider;
    this.resProvider = resProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SelectCompanyViewModel get() {
    return newInstance(companiesStorageProvider.get(), resProvider.get(), dataProvider.get());
  }

  public static SelectCompanyViewModel_Factory create(
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SelectCompanyArgs> dataProvider) {
    return new SelectCompanyViewModel_Factory(companiesStorageProvider, resProvider, dataProvider);
  }

  public static SelectCompanyViewModel newInstance(CompanyListPresenter companiesStorage,
      ResourceProvider resProvider, Object data) {
    // The Object argument is cast to SelectCompanyArgs; a wrong type throws ClassCastException,
    // while null passes through.
    return new SelectCompanyViewModel(companiesStorage, resProvider, (SelectCompanyArgs) data);
  }
}
