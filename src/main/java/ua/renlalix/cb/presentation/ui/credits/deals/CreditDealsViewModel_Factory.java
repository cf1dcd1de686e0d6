/*
 * Builds a CreditDealsViewModel from providers of its deals client and company session. get
 * fetches a value from each provider every time it is called. create wraps the providers in a new
 * factory, while newInstance constructs the view model directly from ready values.
 */
package ua.renlalix.cb.presentation.ui.credits.deals;

import api.CreditDealsClient;

import dagger.internal.Factory;

import app.config.CompanySession;

import javax.inject.Provider;

public final class CreditDealsViewModel_Factory implements Factory<CreditDealsViewModel> {
  private final Provider<CreditDealsClient> creditDealsClientProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  public CreditDealsViewModel_Factory(Provider<CreditDealsClient> creditDealsClientProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    this.creditDealsClientProvider = creditDealsClientProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
  }

  @Override
  public CreditDealsViewModel get() {
    // The providers are read only here, when a view model is built, not when the factory is
    // created.
    return newInstance(creditDealsClientProvider.get(), companyIdStorageProvider.get());
  }

  public static CreditDealsViewModel_Factory create(
      Provider<CreditDealsClient> creditDealsClientProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    return new CreditDealsViewModel_Factory(creditDealsClientProvider, companyIdStorageProvider);
  }

  public static CreditDealsViewModel newInstance(CreditDealsClient creditDealsClient,
      CompanySession companyIdStorage) {
    return new CreditDealsViewModel(creditDealsClient, companyIdStorage);
  }
}
