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
 * Factory for the demo pay-by-account view model. The twelve providers match the constructor
 * parameters one to one and in the same order, so adding a constructor argument means adding a
 * provider field, a constructor parameter and an argument in get, create and newInstance.
 */
public final class DemoJalreRexViewModel_Factory implements d_2<DemoJalreRexViewModel> {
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

  public DemoJalreRexViewModel_Factory(a_2<AppContextProvider> appProvider,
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
  public DemoJalreRexViewModel get() {
    // All twelve providers are read on every call, so each new view model gets whatever instances
    // the providers hand out at that time, and no instance is kept between calls.
    return newInstance(appProvider.get(), newPaymentDataProvider.get(), routerProvider.get(), privat24ServiceProvider.get(), templatesServiceProvider.get(), electronicDocumentsClientProvider.get(), validatorProvider.get(), accountsValidatorProvider.get(), throwableOptionalProvider.get(), userProfileProvider.get(), paymentCreateEventPipelinesProvider.get(), configProvider.get());
  }

  public static DemoJalreRexViewModel_Factory create(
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
    return new DemoJalreRexViewModel_Factory(appProvider, newPaymentDataProvider, routerProvider, privat24ServiceProvider, templatesServiceProvider, electronicDocumentsClientProvider, validatorProvider, accountsValidatorProvider, throwableOptionalProvider, userProfileProvider, paymentCreateEventPipelinesProvider, configProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order; the order has to stay in
   * step with the constructor signature, since several parameters could be swapped without the
   * compiler noticing only where their types match.
   */
  public static DemoJalreRexViewModel newInstance(AppContextProvider app,
      PaymentFormState newPaymentData, ProfileAccountRouter router, BankingService privat24Service,
      PaymentTemplatesRepository templatesRepository,
      ElectronicDocumentsClient electronicDocumentsClient,
      ThrowingPredicate<PaymentFormState> validator, AccountListValidator accountsValidator,
      Maybe<Throwable> throwableOptional, UserSession userProfile,
      StringValueCallback paymentCreateEventPipelines, SessionData config) {
    return new DemoJalreRexViewModel(app, newPaymentData, router, privat24Service, templatesRepository, electronicDocumentsClient, validator, accountsValidator, throwableOptional, userProfile, paymentCreateEventPipelines, config);
  }
}
