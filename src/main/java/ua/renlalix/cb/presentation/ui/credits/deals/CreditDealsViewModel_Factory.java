package ua.renlalix.cb.presentation.ui.credits.deals;

import network.CreditDealsClient;

import qa.d_2;

import app.config.CompanySession;

import vc.a_2;

/**
 * Builds a CreditDealsViewModel from providers, resolving both dependencies again on every get
 * call.
 */
public final class CreditDealsViewModel_Factory implements d_2<CreditDealsViewModel> {
  private final a_2<CreditDealsClient> creditDealsClientProvider;

  private final a_2<CompanySession> companyIdStorageProvider;

  public CreditDealsViewModel_Factory(a_2<CreditDealsClient> creditDealsClientProvider,
      a_2<CompanySession> companyIdStorageProvider) {
    this.creditDealsClientProvider = creditDealsClientProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
  }

  @Override
  public CreditDealsViewModel get() {
    // Each call creates a new view model; any reuse depends on the caller's scoping.
    return newInstance(creditDealsClientProvider.get(), companyIdStorageProvider.get());
  }

  public static CreditDealsViewModel_Factory create(
      a_2<CreditDealsClient> creditDealsClientProvider,
      a_2<CompanySession> companyIdStorageProvider) {
    return new CreditDealsViewModel_Factory(creditDealsClientProvider, companyIdStorageProvider);
  }

  /**
   * Creates the view model directly from already resolved dependencies, bypassing the providers.
   */
  public static CreditDealsViewModel newInstance(CreditDealsClient creditDealsClient,
      CompanySession companyIdStorage) {
    return new CreditDealsViewModel(creditDealsClient, companyIdStorage);
  }
}
