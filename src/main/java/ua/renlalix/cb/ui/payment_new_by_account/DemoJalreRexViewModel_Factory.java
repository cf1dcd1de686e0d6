/*
 * Builds DemoJalreRexViewModel instances for Dagger. The factory holds one provider for each of
 * the twelve constructor arguments. Every get() call resolves all twelve afresh and passes them to
 * newInstance in the exact constructor order. The static create() builds the factory itself. The
 * static newInstance() calls the constructor directly with ready values, so it can be used without
 * providers.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.core.ThrowingPredicate;
import app.dialog.StringValueCallback;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.payment_new.AccountListValidator;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;

public final class DemoJalreRexViewModel_Factory implements Factory<DemoJalreRexViewModel> {
  /**
   * Supplies the application context holder, which the view model uses to read string resources.
   */
  private final Provider<AppContextProvider> appProvider;

  /**
   * Supplies the payment form state. The parent view model also takes the company from it.
   */
  private final Provider<PaymentFormState> newPaymentDataProvider;

  /**
   * Supplies the router through which the demo view model shows its error message.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  /**
   * Despite its name, it supplies the PaymentTemplatesRepository, the fifth constructor argument.
   */
  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider;

  /**
   * Supplies the predicate over PaymentFormState that is passed to the view model as its
   * validator.
   */
  private final Provider<ThrowingPredicate<PaymentFormState>> validatorProvider;

  /**
   * Supplies the account list validator, passed through unchanged.
   */
  private final Provider<AccountListValidator> accountsValidatorProvider;

  /**
   * Supplies a Maybe holding an optional Throwable, passed through unchanged.
   */
  private final Provider<Maybe<Throwable>> throwableOptionalProvider;

  /**
   * Supplies the user session. The view model's parent reads the user from it once, in its
   * constructor.
   */
  private final Provider<UserSession> userProfileProvider;

  /**
   * Supplies the string callback given to the parent as the payment event pipeline.
   */
  private final Provider<StringValueCallback> paymentCreateEventPipelinesProvider;

  private final Provider<SessionData> configProvider;

  /**
   * Stores the twelve providers without calling any of them; their order here matches create() and
   * newInstance().
   */
  public DemoJalreRexViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<PaymentFormState> newPaymentDataProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<ThrowingPredicate<PaymentFormState>> validatorProvider,
      Provider<AccountListValidator> accountsValidatorProvider,
      Provider<Maybe<Throwable>> throwableOptionalProvider,
      Provider<UserSession> userProfileProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider,
      Provider<SessionData> configProvider) {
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
    // Calls each provider's get() once, in constructor order. So every call builds a new view
    // model with the instances the providers hand out at that moment. Swapping two arguments of
    // the same type would still compile, so the order must be kept in step with the constructor.
    return newInstance(appProvider.get(), newPaymentDataProvider.get(), routerProvider.get(), privat24ServiceProvider.get(), templatesServiceProvider.get(), electronicDocumentsClientProvider.get(), validatorProvider.get(), accountsValidatorProvider.get(), throwableOptionalProvider.get(), userProfileProvider.get(), paymentCreateEventPipelinesProvider.get(), configProvider.get());
  }

  /**
   * Static shortcut that wraps the twelve providers in a new factory; nothing is resolved here.
   */
  public static DemoJalreRexViewModel_Factory create(
      Provider<AppContextProvider> appProvider,
      Provider<PaymentFormState> newPaymentDataProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<ThrowingPredicate<PaymentFormState>> validatorProvider,
      Provider<AccountListValidator> accountsValidatorProvider,
      Provider<Maybe<Throwable>> throwableOptionalProvider,
      Provider<UserSession> userProfileProvider, Provider<StringValueCallback> paymentCreateEventPipelinesProvider,
      Provider<SessionData> configProvider) {
    return new DemoJalreRexViewModel_Factory(appProvider, newPaymentDataProvider, routerProvider, privat24ServiceProvider, templatesServiceProvider, electronicDocumentsClientProvider, validatorProvider, accountsValidatorProvider, throwableOptionalProvider, userProfileProvider, paymentCreateEventPipelinesProvider, configProvider);
  }

  /**
   * Plain constructor call with already resolved values, for callers that hold the dependencies
   * themselves.
   */
  public static DemoJalreRexViewModel newInstance(AppContextProvider app,
      PaymentFormState newPaymentData, ProfileAccountRouter router, Privat24Api privat24Service,
      PaymentTemplatesRepository templatesRepository,
      ElectronicDocumentsClient electronicDocumentsClient,
      ThrowingPredicate<PaymentFormState> validator, AccountListValidator accountsValidator,
      Maybe<Throwable> throwableOptional, UserSession userProfile,
      StringValueCallback paymentCreateEventPipelines, SessionData config) {
    return new DemoJalreRexViewModel(app, newPaymentData, router, privat24Service, templatesRepository, electronicDocumentsClient, validator, accountsValidator, throwableOptional, userProfile, paymentCreateEventPipelines, config);
  }
}
