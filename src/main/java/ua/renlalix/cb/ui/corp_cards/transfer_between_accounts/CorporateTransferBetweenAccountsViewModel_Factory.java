/*
 * Builds CorporateTransferBetweenAccountsViewModel from seven providers held in final fields. get
 * asks each provider for a value on every call and passes them to the constructor in a fixed
 * order, so each call yields a new view model. create wraps the providers in a new factory, and
 * newInstance builds a view model directly from ready values.
 */
package ua.renlalix.cb.ui.corp_cards.transfer_between_accounts;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import storage.CardPaymentsStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

import payments.PaymentsClient;

public final class CorporateTransferBetweenAccountsViewModel_Factory implements Factory<CorporateTransferBetweenAccountsViewModel> {
  /**
   * Providers are read only in get, never in the constructor.
   */
  private final Provider<Company> companyProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<CardPaymentsStorage> cardPaymentsStorageProvider;

  private final Provider<CorporateTransferBetweenAccountsValidator> validatorProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SessionClient> analyticsProvider;

  public CorporateTransferBetweenAccountsViewModel_Factory(
      Provider<Company> companyProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<CardPaymentsStorage> cardPaymentsStorageProvider,
      Provider<CorporateTransferBetweenAccountsValidator> validatorProvider,
      Provider<PaymentsClient> paymentsClientProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SessionClient> analyticsProvider) {
    this.companyProvider = companyProvider;
    this.routerProvider = routerProvider;
    this.cardPaymentsStorageProvider = cardPaymentsStorageProvider;
    this.validatorProvider = validatorProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Provider order must match the constructor's parameter order: company, router, storage,
   * validator, payments client, resources, analytics.
   */
  @Override
  public CorporateTransferBetweenAccountsViewModel get() {
    return new CorporateTransferBetweenAccountsViewModel(companyProvider.get(), routerProvider.get(), cardPaymentsStorageProvider.get(), validatorProvider.get(), paymentsClientProvider.get(), resourceProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers without calling them, so
   * nothing is created until get runs.
   */
  public static CorporateTransferBetweenAccountsViewModel_Factory create(
      Provider<Company> companyProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<CardPaymentsStorage> cardPaymentsStorageProvider,
      Provider<CorporateTransferBetweenAccountsValidator> validatorProvider,
      Provider<PaymentsClient> paymentsClientProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SessionClient> analyticsProvider) {
    return new CorporateTransferBetweenAccountsViewModel_Factory(companyProvider, routerProvider, cardPaymentsStorageProvider, validatorProvider, paymentsClientProvider, resourceProvider, analyticsProvider);
  }

  /**
   * validator is accepted as Object and cast, so passing anything other than a
   * CorporateTransferBetweenAccountsValidator fails with ClassCastException at this call.
   */
  public static CorporateTransferBetweenAccountsViewModel newInstance(Company company,
      ProfileAccountRouter router, CardPaymentsStorage cardPaymentsStorage, Object validator,
      PaymentsClient paymentsClient, ResourceProvider resourceProvider, SessionClient analytics) {
    return new CorporateTransferBetweenAccountsViewModel(company, router, cardPaymentsStorage, (CorporateTransferBetweenAccountsValidator) validator, paymentsClient, resourceProvider, analytics);
  }
}
