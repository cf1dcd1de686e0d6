package ua.renlalix.cb.presentation.ui.credits.requests;

import qa.d_2;

import app.dialog.StringResultCallback;
import app.config.CompanySession;

import ua.renlalix.cb.core.domain.client.CreditRequestsClient;

import vc.a_2;

public final class CreditRequestsViewModel_Factory implements d_2<CreditRequestsViewModel> {
  private final a_2<CreditRequestsClient> creditRequestsClientProvider;

  private final a_2<StringResultCallback> creditOrderSendEventPipelinesProvider;

  private final a_2<CompanySession> companyIdStorageProvider;

  public CreditRequestsViewModel_Factory(
      a_2<CreditRequestsClient> creditRequestsClientProvider,
      a_2<StringResultCallback> creditOrderSendEventPipelinesProvider,
      a_2<CompanySession> companyIdStorageProvider) {
    this.creditRequestsClientProvider = creditRequestsClientProvider;
    this.creditOrderSendEventPipelinesProvider = creditOrderSendEventPipelinesProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
  }

  @Override
  public CreditRequestsViewModel get() {
    return newInstance(creditRequestsClientProvider.get(), creditOrderSendEventPipelinesProvider.get(), companyIdStorageProvider.get());
  }

  public static CreditRequestsViewModel_Factory create(
      a_2<CreditRequestsClient> creditRequestsClientProvider,
      a_2<StringResultCallback> creditOrderSendEventPipelinesProvider,
      a_2<CompanySession> companyIdStorageProvider) {
    return new CreditRequestsViewModel_Factory(creditRequestsClientProvider, creditOrderSendEventPipelinesProvider, companyIdStorageProvider);
  }

  public static CreditRequestsViewModel newInstance(CreditRequestsClient creditRequestsClient,
      StringResultCallback creditOrderSendEventPipelines, CompanySession companyIdStorage) {
    return new CreditRequestsViewModel(creditRequestsClient, creditOrderSendEventPipelines, companyIdStorage);
  }
}
