/*
 * Builds CreditRequestDetailsViewModel for Dagger, taking its CreditRequestsClient from a
 * provider.
 */
package ua.renlalix.cb.presentation.ui.credits.request_details;

import dagger.internal.Factory;

import ua.renlalix.cb.core.domain.client.CreditRequestsClient;

import javax.inject.Provider;

public final class CreditRequestDetailsViewModel_Factory
    implements Factory<CreditRequestDetailsViewModel> {
  private final Provider<CreditRequestsClient> creditRequestsClientProvider;

  public CreditRequestDetailsViewModel_Factory(
      Provider<CreditRequestsClient> creditRequestsClientProvider) {
    this.creditRequestsClientProvider = creditRequestsClientProvider;
  }

  @Override
  public CreditRequestDetailsViewModel get() {
    // Each get call asks the provider again and constructs a new view model; nothing is cached
    // here.
    return newInstance(creditRequestsClientProvider.get());
  }

  public static CreditRequestDetailsViewModel_Factory create(
      Provider<CreditRequestsClient> creditRequestsClientProvider) {
    return new CreditRequestDetailsViewModel_Factory(creditRequestsClientProvider);
  }

  public static CreditRequestDetailsViewModel newInstance(CreditRequestsClient creditRequestsClient) {
    return new CreditRequestDetailsViewModel(creditRequestsClient);
  }
}
