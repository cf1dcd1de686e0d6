/*
 * Dagger factory for the by-requisites payment view model. It keeps one Provider per constructor
 * dependency, seventeen in all, and resolves nothing until get is called. Then it pulls one value
 * from each provider and hands them to newInstance, which calls the view model's constructor in
 * the same positional order. create and the public constructor take the providers in that same
 * order, while newInstance builds the view model from ready values with no providers involved,
 * which suits callers that assemble the dependencies themselves.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import app.analytics.SessionClient;
import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.config.CompanySession;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.ThrowingPredicate;
import app.dialog.StringOptionalCallback;
import app.dialog.StringValueCallback;
import documents.ElectronicDocumentsClient;
import payments.PaymentsClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.mapper.TemplateMapper;
import app.navigation2.ProfileAccountRouter;
import data.repository.OfflineStorage;
import app.util.Maybe;
import ua.renlalix.cb.ui.payment_new.AccountListValidator;

public final class NewPaymentByRequisitesViewModel_Factory implements Factory<NewPaymentByRequisitesViewModel> {
  /**
   * Supplies the app context holder, the first constructor argument.
   */
  private final Provider<AppContextProvider> appProvider;

  /**
   * Supplies the form state; if backed by the module's provideNewPaymentData factory, each get
   * parses the fragment arguments into a new state.
   */
  private final Provider<PaymentFormState> newPaymentDataProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider;

  /**
   * Matches the type returned by the module's provideValidator, so the view model can receive a
   * PaymentValidator through it.
   */
  private final Provider<ThrowingPredicate<PaymentFormState>> validatorProvider;

  private final Provider<AccountListValidator> accountsValidatorProvider;

  /**
   * The two event providers use different callback types, StringOptionalCallback here and
   * StringValueCallback below, so they cannot be swapped by mistake.
   */
  private final Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider;

  /**
   * Matches the result type of the module's provideThrowableOptional, which that factory checks to
   * be non-null.
   */
  private final Provider<Maybe<Throwable>> throwableOptionalProvider;

  private final Provider<StringValueCallback> paymentCreateEventPipelinesProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<OfflineStorage> offlineStorageProvider;

  /**
   * The same SessionData type drives the structured-budget choice when the form state is built.
   */
  private final Provider<SessionData> configProvider;

  private final Provider<TemplateMapper> templateEntityMapperProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  /**
   * Only stores the providers; none is called here, so building the factory resolves no
   * dependency.
   */
  public NewPaymentByRequisitesViewModel_Factory(
      Provider<AppContextProvider> appProvider,
      Provider<PaymentFormState> newPaymentDataProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<ThrowingPredicate<PaymentFormState>> validatorProvider,
      Provider<AccountListValidator> accountsValidatorProvider,
      Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider,
      Provider<Maybe<Throwable>> throwableOptionalProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider,
      Provider<SessionClient> analyticsProvider,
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
    this.paymentCreateEventPipelinesProvider = paymentCreateEventPipelinesProvider;
    this.analyticsProvider = analyticsProvider;
    this.offlineStorageProvider = offlineStorageProvider;
    this.configProvider = configProvider;
    this.templateEntityMapperProvider = templateEntityMapperProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
    this.paymentsClientProvider = paymentsClientProvider;
  }

  /**
   * All parameters are Provider types with different type arguments, so passing them in the wrong
   * position fails to compile rather than wiring the wrong dependency.
   */
  public static NewPaymentByRequisitesViewModel_Factory create(
      Provider<AppContextProvider> appProvider,
      Provider<PaymentFormState> newPaymentDataProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<ThrowingPredicate<PaymentFormState>> validatorProvider,
      Provider<AccountListValidator> accountsValidatorProvider,
      Provider<StringOptionalCallback> templateUpdateEventPipelinesProvider,
      Provider<Maybe<Throwable>> throwableOptionalProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider,
      Provider<SessionClient> analyticsProvider,
      Provider<OfflineStorage> offlineStorageProvider, Provider<SessionData> configProvider,
      Provider<TemplateMapper> templateEntityMapperProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<PaymentsClient> paymentsClientProvider) {
    return new NewPaymentByRequisitesViewModel_Factory(appProvider, newPaymentDataProvider, routerProvider, privat24ServiceProvider, templatesServiceProvider, electronicDocumentsClientProvider, validatorProvider, accountsValidatorProvider, templateUpdateEventPipelinesProvider, throwableOptionalProvider, paymentCreateEventPipelinesProvider, analyticsProvider, offlineStorageProvider, configProvider, templateEntityMapperProvider, companyIdStorageProvider, paymentsClientProvider);
  }

  /**
   * Direct construction from resolved values, bypassing providers; the order mirrors the view
   * model's constructor.
   */
  public static NewPaymentByRequisitesViewModel newInstance(AppContextProvider app,
      PaymentFormState newPaymentData, ProfileAccountRouter router, Privat24Api privat24Service,
      PaymentTemplatesRepository templatesService,
      ElectronicDocumentsClient electronicDocumentsClient,
      ThrowingPredicate<PaymentFormState> validator, AccountListValidator accountsValidator,
      StringOptionalCallback templateUpdateEventPipelines, Maybe<Throwable> throwableOptional,
      StringValueCallback paymentCreateEventPipelines, SessionClient analytics,
      OfflineStorage offlineStorage, SessionData config, TemplateMapper templateEntityMapper,
      CompanySession companyIdStorage, PaymentsClient paymentsClient) {
    // Passes every argument straight through; unlike the module factories, no null check is added
    // here.
    return new NewPaymentByRequisitesViewModel(app, newPaymentData, router, privat24Service, templatesService, electronicDocumentsClient, validator, accountsValidator, templateUpdateEventPipelines, throwableOptional, paymentCreateEventPipelines, analytics, offlineStorage, config, templateEntityMapper, companyIdStorage, paymentsClient);
  }

  @Override
  public NewPaymentByRequisitesViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in field order; if
    // one throws, the later providers are not called and no view model is built. Every call
    // resolves all seventeen again and builds a new view model.
    return newInstance(appProvider.get(), newPaymentDataProvider.get(), routerProvider.get(), privat24ServiceProvider.get(), templatesServiceProvider.get(), electronicDocumentsClientProvider.get(), validatorProvider.get(), accountsValidatorProvider.get(), templateUpdateEventPipelinesProvider.get(), throwableOptionalProvider.get(), paymentCreateEventPipelinesProvider.get(), analyticsProvider.get(), offlineStorageProvider.get(), configProvider.get(), templateEntityMapperProvider.get(), companyIdStorageProvider.get(), paymentsClientProvider.get());
  }
}
