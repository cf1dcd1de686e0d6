/*
 * Builds JalreRexViewModel instances for Dagger from twelve stored providers. Each get() resolves
 * every provider once and passes the values to newInstance in constructor order. The static
 * create() builds the factory itself. The static newInstance() calls the constructor directly, for
 * callers that already hold the dependencies.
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

public final class JalreRexViewModel_Factory implements Factory<JalreRexViewModel> {
  /**
   * Supplies the application context holder passed on to the parent view model.
   */
  private final Provider<AppContextProvider> appProvider;

  /**
   * Supplies the form state; the view model takes the company from it as well as keeping it.
   */
  private final Provider<PaymentFormState> newPaymentDataProvider;

  /**
   * Supplies the router handed to the parent.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  /**
   * Despite its name, it supplies the PaymentTemplatesRepository, the fifth constructor argument.
   */
  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider;

  /**
   * Supplies the form-state predicate the parent receives as its validator.
   */
  private final Provider<ThrowingPredicate<PaymentFormState>> validatorProvider;

  /**
   * Supplies the account list validator, passed through unchanged.
   */
  private final Provider<AccountListValidator> accountsValidatorProvider;

  /**
   * Supplies a Maybe of a Throwable, passed through unchanged.
   */
  private final Provider<Maybe<Throwable>> throwableOptionalProvider;

  /**
   * Supplies the user session. The view model reads the user from it once at construction and does
   * not keep the session.
   */
  private final Provider<UserSession> userProfileProvider;

  /**
   * Supplies the string callback the parent receives as its event pipeline.
   */
  private final Provider<StringValueCallback> paymentCreateEventPipelinesProvider;

  /**
   * Supplies the session data, the last constructor argument.
   */
  private final Provider<SessionData> configProvider;

  /**
   * Only stores the providers; none is called here, so building the factory has no side effects on
   * them.
   */
  public JalreRexViewModel_Factory(Provider<AppContextProvider> appProvider,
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
  public JalreRexViewModel get() {
    // Resolves all twelve providers on each call, so every get() yields a new view model built
    // from the current provider results. Several arguments could be swapped without a type error,
    // so the order here has to stay in step with the constructor.
    return newInstance(appProvider.get(), newPaymentDataProvider.get(), routerProvider.get(), privat24ServiceProvider.get(), templatesServiceProvider.get(), electronicDocumentsClientProvider.get(), validatorProvider.get(), accountsValidatorProvider.get(), throwableOptionalProvider.get(), userProfileProvider.get(), paymentCreateEventPipelinesProvider.get(), configProvider.get());
  }

  /**
   * Static shortcut that wraps the twelve providers in a new factory without resolving them.
   */
  public static JalreRexViewModel_Factory create(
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
    return new JalreRexViewModel_Factory(appProvider, newPaymentDataProvider, routerProvider, privat24ServiceProvider, templatesServiceProvider, electronicDocumentsClientProvider, validatorProvider, accountsValidatorProvider, throwableOptionalProvider, userProfileProvider, paymentCreateEventPipelinesProvider, configProvider);
  }

  /**
   * Direct constructor call with resolved values, in the same order as the constructor's
   * parameters.
   */
  public static JalreRexViewModel newInstance(AppContextProvider app,
      PaymentFormState newPaymentData, ProfileAccountRouter router, Privat24Api privat24Service,
      PaymentTemplatesRepository templatesRepository,
      ElectronicDocumentsClient electronicDocumentsClient,
      ThrowingPredicate<PaymentFormState> validator, AccountListValidator accountsValidator,
      Maybe<Throwable> throwableOptional, UserSession userProfile,
      StringValueCallback paymentCreateEventPipelines, SessionData config) {
    return new JalreRexViewModel(app, newPaymentData, router, privat24Service, templatesRepository, electronicDocumentsClient, validator, accountsValidator, throwableOptional, userProfile, paymentCreateEventPipelines, config);
  }
}
