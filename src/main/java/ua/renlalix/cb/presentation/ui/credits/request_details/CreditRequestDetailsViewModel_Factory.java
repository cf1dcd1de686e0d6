package ua.renlalix.cb.presentation.ui.credits.request_details;

import qa.d_2;

import ua.renlalix.cb.core.domain.client.CreditRequestsClient;

import vc.a_2;

/**
 * Creates CreditRequestDetailsViewModel, taking the client from its provider each time get is
 * called.
 */
public final class CreditRequestDetailsViewModel_Factory
    implements d_2<CreditRequestDetailsViewModel> {
  private final a_2<CreditRequestsClient> creditRequestsClientProvider;

  public CreditRequestDetailsViewModel_Factory(
      a_2<CreditRequestsClient> creditRequestsClientProvider) {
    this.creditRequestsClientProvider = creditRequestsClientProvider;
  }

  @Override
  public CreditRequestDetailsViewModel get() {
    return newInstance(creditRequestsClientProvider.get());
  }

  public static CreditRequestDetailsViewModel_Factory create(
      a_2<CreditRequestsClient> creditRequestsClientProvider) {
    return new CreditRequestDetailsViewModel_Factory(creditRequestsClientProvider);
  }

  /**
   * Direct construction path, shared by get and by code that already holds a client.
   */
  public static CreditRequestDetailsViewModel newInstance(CreditRequestsClient creditRequestsClient) {
    return new CreditRequestDetailsViewModel(creditRequestsClient);
  }
}
