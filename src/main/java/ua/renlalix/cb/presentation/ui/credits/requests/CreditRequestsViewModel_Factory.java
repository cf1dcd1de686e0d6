/*
 * Builds CreditRequestsViewModel instances for dependency injection from three Providers: the
 * credit requests client, the string result callback and the company session. get() reads each
 * provider once, in constructor order, and passes the values to newInstance, which calls the
 * constructor. The shown code keeps no instance, so each get() call creates a new view model.
 * Reuse then depends on the ViewModelProvider that asks for it. The static create method wires the
 * providers, and newInstance allows construction from values already at hand.
 */
package ua.renlalix.cb.presentation.ui.credits.requests;

import dagger.internal.Factory;

import app.dialog.StringResultCallback;
import app.config.CompanySession;

import ua.renlalix.cb.core.domain.client.CreditRequestsClient;

import javax.inject.Provider;

public final class CreditRequestsViewModel_Factory implements Factory<CreditRequestsViewModel> {
  private final Provider<CreditRequestsClient> creditRequestsClientProvider;

  private final Provider<StringResultCallback> creditOrderSendEventPipelinesProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  public CreditRequestsViewModel_Factory(
      Provider<CreditRequestsClient> creditRequestsClientProvider,
      Provider<StringResultCallback> creditOrderSendEventPipelinesProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    this.creditRequestsClientProvider = creditRequestsClientProvider;
    this.creditOrderSendEventPipelinesProvider = creditOrderSendEventPipelinesProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
  }

  @Override
  public CreditRequestsViewModel get() {
    // Argument order must match the view model constructor: client, callback, then company
    // session.
    return newInstance(creditRequestsClientProvider.get(), creditOrderSendEventPipelinesProvider.get(), companyIdStorageProvider.get());
  }

  public static CreditRequestsViewModel_Factory create(
      Provider<CreditRequestsClient> creditRequestsClientProvider,
      Provider<StringResultCallback> creditOrderSendEventPipelinesProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    return new CreditRequestsViewModel_Factory(creditRequestsClientProvider, creditOrderSendEventPipelinesProvider, companyIdStorageProvider);
  }

  public static CreditRequestsViewModel newInstance(CreditRequestsClient creditRequestsClient,
      StringResultCallback creditOrderSendEventPipelines, CompanySession companyIdStorage) {
    return new CreditRequestsViewModel(creditRequestsClient, creditOrderSendEventPipelines, companyIdStorage);
  }
}
