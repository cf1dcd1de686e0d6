package ua.renlalix.cb.ui.payment_new_by_account;

import app.account.PaymentTemplatesRepository;
import services.BankingService;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.core.ThrowingPredicate;
import app.dialog.StringValueCallback;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;

import qa.d_2;

import ua.renlalix.cb.ui.payment_new.AccountListValidator;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;

import vc.a_2;

import documents.ElectronicDocumentsClient;

/**
 * Factory for the pay-by-account view model; providers line up with the constructor parameters in
 * order.
 */
public final class JalreRexViewModel_Factory implements d_2<JalreRexViewModel> {
  private final a_2<AppContextProvider> appProvider;

  private final a_2<PaymentFormState> newPaymentDataProvider;

  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<BankingService> privat24ServiceProvider;

  private final a_2<PaymentTemplatesRepository> templatesServiceProvider;

  private final a_2<ElectronicDocumentsClient> electronicDocumentsClientProvider;

  private final a_2<ThrowingPredicate<PaymentFormState>> validatorProvider;

  private final a_2<AccountListValidator> accountsValidatorProvider;

  private final a_2<Maybe<Throwable>> throwableOptionalProvider;

  private final a_2<UserSession> userProfileProvider;

  private final a_2<StringValueCallback> paymentCreateEventPipelinesProvider;

  private final a_2<SessionData> configProvider;

  public JalreRexViewModel_Factory(a_2<AppContextProvider> appProvider,
      a_2<PaymentFormState> newPaymentDataProvider,
      a_2<ProfileAccountRouter> routerProvider,
      a_2<BankingService> privat24ServiceProvider,
      a_2<PaymentTemplatesRepository> templatesServiceProvider,
      a_2<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      a_2<ThrowingPredicate<PaymentFormState>> validatorProvider,
      a_2<AccountListValidator> accountsValidatorProvider,
      a_2<Maybe<Throwable>> throwableOptionalProvider,
      a_2<UserSession> userProfileProvider,
      a_2<StringValueCallback> paymentCreateEventPipelinesProvider,
      a_2<SessionData> configProvider) {
    this.appProvider = appProvider;
    this.newPaymentDataProvider = newPaymentDataProvider;
    this.routerProvider = routerProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.templatesServiceProvider = templatesServiceProvider;
    this.electronicDocumentsClientProvider = electronicDocumentsClientProvider;
    this.validatorProvider = validatorProvider;
    this.accountsValidatorProvider = accountsValidatorProvider;
    this.throwableOptionalProvider = throwableOptionalProvider;
    this.userProfileProvider = userProfileProvider;
    this.paymentCreateEventPipelinesProvider = paymentCreateEventPipelinesProvider;
    this.configProvider = configProvider;
  }

  @Override
  public JalreRexViewModel get() {
    // Each call reads every provider and makes a new view model with no caching.
    return newInstance(appProvider.get(), newPaymentDataProvider.get(), routerProvider.get(), privat24ServiceProvider.get(), templatesServiceProvider.get(), electronicDocumentsClientProvider.get(), validatorProvider.get(), accountsValidatorProvider.get(), throwableOptionalProvider.get(), userProfileProvider.get(), paymentCreateEventPipelinesProvider.get(), configProvider.get());
  }

  public static JalreRexViewModel_Factory create(
      a_2<AppContextProvider> appProvider,
      a_2<PaymentFormState> newPaymentDataProvider,
      a_2<ProfileAccountRouter> routerProvider,
      a_2<BankingService> privat24ServiceProvider,
      a_2<PaymentTemplatesRepository> templatesServiceProvider,
      a_2<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      a_2<ThrowingPredicate<PaymentFormState>> validatorProvider,
      a_2<AccountListValidator> accountsValidatorProvider,
      a_2<Maybe<Throwable>> throwableOptionalProvider,
      a_2<UserSession> userProfileProvider, a_2<StringValueCallback> paymentCreateEventPipelinesProvider,
      a_2<SessionData> configProvider) {
    return new JalreRexViewModel_Factory(appProvider, newPaymentDataProvider, routerProvider, privat24ServiceProvider, templatesServiceProvider, electronicDocumentsClientProvider, validatorProvider, accountsValidatorProvider, throwableOptionalProvider, userProfileProvider, paymentCreateEventPipelinesProvider, configProvider);
  }

  /**
   * Static path straight to the constructor, keeping its argument order.
   */
  public static JalreRexViewModel newInstance(AppContextProvider app,
      PaymentFormState newPaymentData, ProfileAccountRouter router, BankingService privat24Service,
      PaymentTemplatesRepository templatesRepository,
      ElectronicDocumentsClient electronicDocumentsClient,
      ThrowingPredicate<PaymentFormState> validator, AccountListValidator accountsValidator,
      Maybe<Throwable> throwableOptional, UserSession userProfile,
      StringValueCallback paymentCreateEventPipelines, SessionData config) {
    return new JalreRexViewModel(app, newPaymentData, router, privat24Service, templatesRepository, electronicDocumentsClient, validator, accountsValidator, throwableOptional, userProfile, paymentCreateEventPipelines, config);
  }
}
