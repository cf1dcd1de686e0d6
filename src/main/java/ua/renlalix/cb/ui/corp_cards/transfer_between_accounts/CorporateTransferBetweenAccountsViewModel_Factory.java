package ua.renlalix.cb.ui.corp_cards.transfer_between_accounts;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import storage.CardPaymentsStorage;

import qa.d_2;

import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

import payments.PaymentsClient;

/**
 * Factory that builds the view model from seven providers; each get() call pulls a fresh value
 * from every provider, in the same order as the view model's constructor parameters.
 */
public final class CorporateTransferBetweenAccountsViewModel_Factory implements d_2<CorporateTransferBetweenAccountsViewModel> {
  private final a_2<Company> companyProvider;

  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<CardPaymentsStorage> cardPaymentsStorageProvider;

  private final a_2<CorporateTransferBetweenAccountsValidator> validatorProvider;

  private final a_2<PaymentsClient> paymentsClientProvider;

  private final a_2<ResourceProvider> resourceProvider;

  private final a_2<SessionClient> analyticsProvider;

  public CorporateTransferBetweenAccountsViewModel_Factory(
      a_2<Company> companyProvider, a_2<ProfileAccountRouter> routerProvider,
      a_2<CardPaymentsStorage> cardPaymentsStorageProvider,
      a_2<CorporateTransferBetweenAccountsValidator> validatorProvider,
      a_2<PaymentsClient> paymentsClientProvider, a_2<ResourceProvider> resourceProvider,
      a_2<SessionClient> analyticsProvider) {
    this.companyProvider = companyProvider;
    this.routerProvider = routerProvider;
    this.cardPaymentsStorageProvider = cardPaymentsStorageProvider;
    this.validatorProvider = validatorProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CorporateTransferBetweenAccountsViewModel get() {
    // Argument order must match the view model constructor exactly; swapping two providers of
    // compatible types would compile but wire the wrong dependency.
    return new CorporateTransferBetweenAccountsViewModel(companyProvider.get(), routerProvider.get(), cardPaymentsStorageProvider.get(), validatorProvider.get(), paymentsClientProvider.get(), resourceProvider.get(), analyticsProvider.get());
  }

  public static CorporateTransferBetweenAccountsViewModel_Factory create(
      a_2<Company> companyProvider, a_2<ProfileAccountRouter> routerProvider,
      a_2<CardPaymentsStorage> cardPaymentsStorageProvider,
      a_2<CorporateTransferBetweenAccountsValidator> validatorProvider,
      a_2<PaymentsClient> paymentsClientProvider, a_2<ResourceProvider> resourceProvider,
      a_2<SessionClient> analyticsProvider) {
    return new CorporateTransferBetweenAccountsViewModel_Factory(companyProvider, routerProvider, cardPaymentsStorageProvider, validatorProvider, paymentsClientProvider, resourceProvider, analyticsProvider);
  }

  /**
   * The validator arrives as Object and is cast here, so passing anything other than a
   * CorporateTransferBetweenAccountsValidator fails with ClassCastException at call time rather
   * than compile time.
   */
  public static CorporateTransferBetweenAccountsViewModel newInstance(Company company,
      ProfileAccountRouter router, CardPaymentsStorage cardPaymentsStorage, Object validator,
      PaymentsClient paymentsClient, ResourceProvider resourceProvider, SessionClient analytics) {
    return new CorporateTransferBetweenAccountsViewModel(company, router, cardPaymentsStorage, (CorporateTransferBetweenAccountsValidator) validator, paymentsClient, resourceProvider, analytics);
  }
}
