/*
 * Wires the Privat24Api client to its runtime inputs: the app context, PaymentsApi, three
 * error-handling objects, session and company session data and the session client, all handed to
 * ServiceModule.createPrivat24Service. Argument order is identical in the constructor, create,
 * provide and the module call, and because each position has its own type, a swap fails to
 * compile.
 */
package app.di2;

import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.SessionData;
import app.context.AppContextProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.errors.ErrorTransformers;
import app.errors.PaymentErrorHandler;
import app.errors.ServerErrorTransformers;
import javax.inject.Provider;
import network.api.PaymentsApi;

/**
 * Supplies the Privat24Api built by the module's provideCoreService from eight injected
 * collaborators. Each get() resolves every provider again, so this factory adds no caching of its
 * own.
 */
public final class CoreServiceFactory implements Factory<Privat24Api> {
  /**
   * Held as an instance because createPrivat24Service is called on it, not statically.
   */
  private final ServiceModule module;

  /**
   * Field names end in Provider to tell the Provider objects apart from the resolved values that
   * provide receives.
   */
  private final Provider<AppContextProvider> appContextProviderProvider;

  private final Provider<PaymentsApi> paymentsApiProvider;

  private final Provider<ErrorTransformers> errorTransformersProvider;

  private final Provider<PaymentErrorHandler> paymentErrorHandlerProvider;

  private final Provider<ServerErrorTransformers> serverErrorTransformersProvider;

  private final Provider<SessionData> sessionDataProvider;

  private final Provider<CompanySession> companySessionProvider;

  private final Provider<SessionClient> sessionClientProvider;

  /**
   * Only stores the references; no provider is called here, so no dependency is created until
   * get().
   */
  public CoreServiceFactory(ServiceModule module, Provider<AppContextProvider> appContextProviderProvider,
      Provider<PaymentsApi> paymentsApiProvider, Provider<ErrorTransformers> errorTransformersProvider,
      Provider<PaymentErrorHandler> paymentErrorHandlerProvider,
      Provider<ServerErrorTransformers> serverErrorTransformersProvider, Provider<SessionData> sessionDataProvider,
      Provider<CompanySession> companySessionProvider, Provider<SessionClient> sessionClientProvider) {
    this.module = module;
    this.appContextProviderProvider = appContextProviderProvider;
    this.paymentsApiProvider = paymentsApiProvider;
    this.errorTransformersProvider = errorTransformersProvider;
    this.paymentErrorHandlerProvider = paymentErrorHandlerProvider;
    this.serverErrorTransformersProvider = serverErrorTransformersProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.companySessionProvider = companySessionProvider;
    this.sessionClientProvider = sessionClientProvider;
  }

  /**
   * Static entry point that forwards to the constructor with the same argument order.
   */
  public static CoreServiceFactory create(ServiceModule module,
      Provider<AppContextProvider> appContextProviderProvider, Provider<PaymentsApi> paymentsApiProvider,
      Provider<ErrorTransformers> errorTransformersProvider, Provider<PaymentErrorHandler> paymentErrorHandlerProvider,
      Provider<ServerErrorTransformers> serverErrorTransformersProvider, Provider<SessionData> sessionDataProvider,
      Provider<CompanySession> companySessionProvider, Provider<SessionClient> sessionClientProvider) {
    return new CoreServiceFactory(module, appContextProviderProvider, paymentsApiProvider, errorTransformersProvider, paymentErrorHandlerProvider, serverErrorTransformersProvider, sessionDataProvider, companySessionProvider, sessionClientProvider);
  }

  /**
   * Builds the service from values that are already resolved, passed to the module in the same
   * order.
   */
  public static Privat24Api provide(ServiceModule module, AppContextProvider appContextProvider,
      PaymentsApi paymentsApi, ErrorTransformers errorTransformers,
      PaymentErrorHandler paymentErrorHandler, ServerErrorTransformers serverErrorTransformers,
      SessionData sessionData, CompanySession companySession, SessionClient sessionClient) {
    // createPrivat24Service receives the arguments in the order given; a null result throws a
    // NullPointerException with the message below rather than returning null to the injection
    // site.
    return Preconditions.checkNotNull(module.createPrivat24Service(appContextProvider, paymentsApi, errorTransformers, paymentErrorHandler, serverErrorTransformers, sessionData, companySession, sessionClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Privat24Api get() {
    // Each provider is called once per get(), in field order; an exception from any of them ends
    // the call before the module runs.
    return provide(module, appContextProviderProvider.get(), paymentsApiProvider.get(), errorTransformersProvider.get(), paymentErrorHandlerProvider.get(), serverErrorTransformersProvider.get(), sessionDataProvider.get(), companySessionProvider.get(), sessionClientProvider.get());
  }
}
