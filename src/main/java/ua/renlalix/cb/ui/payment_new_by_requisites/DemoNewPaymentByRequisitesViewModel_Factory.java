/*
 * Builds DemoNewPaymentByRequisitesViewModel instances for injection from seventeen providers, one
 * for each constructor argument. get() asks every provider for a value at the moment of the call
 * and forwards the values in order to newInstance, which calls the constructor. The factory keeps
 * no instance, so each get() yields a new view model. create is the static way to build the
 * factory and takes the same providers in the same order as the constructor.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.ThrowingPredicate;
import app.dialog.StringOptionalCallback;
import app.dialog.StringValueCallback;
import app.mapper.TemplateMapper;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;

import data.repository.OfflineStorage;

import documents.ElectronicDocumentsClient;
import payments.PaymentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.renlalix.cb.ui.payment_new.AccountListValidator;

public final class DemoNewPaymentByRequisitesViewModel_Factory implements Factory<DemoNewPaymentByRequisitesViewModel> {
  /**
   * Supplies the application context holder, which becomes the first constructor argument.
   */
  private final Provider<AppContextProvider> appProvider;

  /**
   * Supplies the form state passed to the view model.
   */
  private final Provider<PaymentFormState> newPaymentDataProvider;

  /**
   * Supplies the router that the demo view model uses to show its error message.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  /**
   * Supplies the banking API client; create calls this argument bankingServiceProvider, and the
   * view model's constructor calls it bankingService.
   */
  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider;

  /**
   * Supplies the form predicate; ValidatorFactory produces a value of this type.
   */
  private final Provider<ThrowingPredicate<PaymentFormState>> validatorProvider;

  private final Provider<AccountListValidator> accountsValidatorProvider;

  private final Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider;

  /**
   * Supplies the optional error; ErrorOptionalFactory produces a value of this type, empty when no
   * error was passed in the fragment's arguments.
   */
  private final Provider<Maybe<Throwable>> throwableOptionalProvider;

  /**
   * Analytics is the eleventh argument and the payment-create callback the twelfth, matching the
   * order of the demo constructor.
   */
  private final Provider<SessionClient> analyticsProvider;

  private final Provider<StringValueCallback> paymentCreateEventPipelinesProvider;

  private final Provider<OfflineStorage> offlineStorageProvider;

  /**
   * Supplies the session data passed on as config.
   */
  private final Provider<SessionData> configProvider;

  private final Provider<TemplateMapper> templateEntityMapperProvider;

  /**
   * Supplies the company session passed on as companyIdStorage.
   */
  private final Provider<CompanySession> companyIdStorageProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  /**
   * Stores each provider without calling it, so no dependency is resolved until get() runs.
   */
  public DemoNewPaymentByRequisitesViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<PaymentFormState> newPaymentDataProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<ThrowingPredicate<PaymentFormState>> validatorProvider,
      Provider<AccountListValidator> accountsValidatorProvider,
      Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider,
      Provider<Maybe<Throwable>> throwableOptionalProvider, Provider<SessionClient> analyticsProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider,
      Provider<OfflineStorage> offlineStorageProvider, Provider<SessionData> configProvider,
      Provider<TemplateMapper> templateEntityMapperProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<PaymentsClient> paymentsClientProvider) {
    this.appProvider = appProvider;
    this.newPaymentDataProvider = newPaymentDataProvider;
    this.routerProvider = routerProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.templatesServiceProvider = templatesServiceProvider;
    this.electronicDocumentsClientProvider = electronicDocumentsClientProvider;
    this.validatorProvider = validatorProvider;
    this.accountsValidatorProvider = accountsValidatorProvider;
    this.templateUpdateEventPipelinesProvider = templateUpdateEventPipelinesProvider;
    this.throwableOptionalProvider = throwableOptionalProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentCreateEventPipelinesProvider = paymentCreateEventPipelinesProvider;
    this.offlineStorageProvider = offlineStorageProvider;
    this.configProvider = configProvider;
    this.templateEntityMapperProvider = templateEntityMapperProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
    this.paymentsClientProvider = paymentsClientProvider;
  }

  @Override
  public DemoNewPaymentByRequisitesViewModel get() {
    // Values are requested in constructor order on every call, so a provider that builds new
    // objects gives each view model its own instance.
    return newInstance(appProvider.get(), newPaymentDataProvider.get(), routerProvider.get(), privat24ServiceProvider.get(), templatesServiceProvider.get(), electronicDocumentsClientProvider.get(), validatorProvider.get(), accountsValidatorProvider.get(), templateUpdateEventPipelinesProvider.get(), throwableOptionalProvider.get(), analyticsProvider.get(), paymentCreateEventPipelinesProvider.get(), offlineStorageProvider.get(), configProvider.get(), templateEntityMapperProvider.get(), companyIdStorageProvider.get(), paymentsClientProvider.get());
  }

  /**
   * Forwards its seventeen providers by position to the constructor, so their order must match the
   * constructor's.
   */
  public static DemoNewPaymentByRequisitesViewModel_Factory create(
      Provider<AppContextProvider> appProvider,
      Provider<PaymentFormState> newPaymentDataProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<Privat24Api> bankingServiceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<ThrowingPredicate<PaymentFormState>> validatorProvider,
      Provider<AccountListValidator> accountsValidatorProvider,
      Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider,
      Provider<Maybe<Throwable>> throwableOptionalProvider, Provider<SessionClient> analyticsProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider,
      Provider<OfflineStorage> offlineStorageProvider, Provider<SessionData> configProvider,
      Provider<TemplateMapper> templateEntityMapperProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<PaymentsClient> paymentsClientProvider) {
    return new DemoNewPaymentByRequisitesViewModel_Factory(appProvider, newPaymentDataProvider, routerProvider, bankingServiceProvider, templatesServiceProvider, electronicDocumentsClientProvider, validatorProvider, accountsValidatorProvider, templateUpdateEventPipelinesProvider, throwableOptionalProvider, analyticsProvider, paymentCreateEventPipelinesProvider, offlineStorageProvider, configProvider, templateEntityMapperProvider, companyIdStorageProvider, paymentsClientProvider);
  }

  /**
   * Calls the constructor directly, so callers that already hold the dependency values can skip
   * the providers.
   */
  public static DemoNewPaymentByRequisitesViewModel newInstance(AppContextProvider app,
      PaymentFormState newPaymentData, ProfileAccountRouter router, Privat24Api bankingService,
      PaymentTemplatesRepository templatesService,
      ElectronicDocumentsClient electronicDocumentsClient,
      ThrowingPredicate<PaymentFormState> validator, AccountListValidator accountsValidator,
      StringOptionalCallback templateUpdateEventPipelines, Maybe<Throwable> throwableOptional,
      SessionClient analytics, StringValueCallback paymentCreateEventPipelines,
      OfflineStorage offlineStorage, SessionData config, TemplateMapper templateEntityMapper,
      CompanySession companyIdStorage, PaymentsClient paymentsClient) {
    return new DemoNewPaymentByRequisitesViewModel(app, newPaymentData, router, bankingService, templatesService, electronicDocumentsClient, validator, accountsValidator, templateUpdateEventPipelines, throwableOptional, analytics, paymentCreateEventPipelines, offlineStorage, config, templateEntityMapper, companyIdStorage, paymentsClient);
  }
}
