/*
 * Builds NewFeaRequestAccountsViewModel instances for Dagger from three providers: the request
 * type, the card account source and the request details data. get pulls a fresh value from each
 * provider on every call, then passes them to newInstance, which calls the view model's
 * constructor in that order.
 */
package ua.renlalix.cb.ui.fea_new_request.accounts;

import dagger.internal.Factory;

import app.account2.CardAccountSource;

import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;

import javax.inject.Provider;

public final class NewFeaRequestAccountsViewModel_Factory implements Factory<NewFeaRequestAccountsViewModel> {
  private final Provider<NewFeaRequestType> newFeaRequestTypeProvider;

  private final Provider<CardAccountSource> accountsInteractorProvider;

  private final Provider<NewFeaRequestDetailsData> detailsDataProvider;

  /**
   * Keeps the providers, not their values, so each get call reads the providers again.
   */
  public NewFeaRequestAccountsViewModel_Factory(
      Provider<NewFeaRequestType> newFeaRequestTypeProvider,
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<NewFeaRequestDetailsData> detailsDataProvider) {
    this.newFeaRequestTypeProvider = newFeaRequestTypeProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
    this.detailsDataProvider = detailsDataProvider;
  }

  @Override
  public NewFeaRequestAccountsViewModel get() {
    // Each call builds a new view model; the factory does not cache one.
    return newInstance(newFeaRequestTypeProvider.get(), accountsInteractorProvider.get(), detailsDataProvider.get());
  }

  /**
   * Static entry point for wiring code; equivalent to calling the constructor with the same three
   * providers.
   */
  public static NewFeaRequestAccountsViewModel_Factory create(
      Provider<NewFeaRequestType> newFeaRequestTypeProvider,
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<NewFeaRequestDetailsData> detailsDataProvider) {
    return new NewFeaRequestAccountsViewModel_Factory(newFeaRequestTypeProvider, accountsInteractorProvider, detailsDataProvider);
  }

  /**
   * Creates a view model from ready values without providers, in the constructor's argument order.
   */
  public static NewFeaRequestAccountsViewModel newInstance(NewFeaRequestType newFeaRequestType,
      CardAccountSource accountsInteractor, NewFeaRequestDetailsData newFeaRequestDetailsData) {
    return new NewFeaRequestAccountsViewModel(newFeaRequestType, accountsInteractor, newFeaRequestDetailsData);
  }
}
