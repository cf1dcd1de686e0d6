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
  private final ServiceModule module;

  private final Provider<AppContextProvider> sessionProvider;

  private final Provider<PaymentsApi> companiesProvider;

  private final Provider<ErrorTransformers> accountProvider;

  private final Provider<PaymentErrorHandler> cardProvider;

  private final Provider<ServerErrorTransformers> limitProvider;

  private final Provider<SessionData> stateProvider;

  private final Provider<CompanySession> flowProvider;

  private final Provider<SessionClient> pingProvider;

  /**
   * Keeps the module and the providers as given. No provider is resolved here, so building the
   * factory creates no dependency.
   */
  public CoreServiceFactory(ServiceModule module, Provider<AppContextProvider> sessionProvider,
      Provider<PaymentsApi> companiesProvider, Provider<ErrorTransformers> accountProvider,
      Provider<PaymentErrorHandler> cardProvider,
      Provider<ServerErrorTransformers> limitProvider, Provider<SessionData> stateProvider,
      Provider<CompanySession> flowProvider, Provider<SessionClient> pingProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.companiesProvider = companiesProvider;
    this.accountProvider = accountProvider;
    this.cardProvider = cardProvider;
    this.limitProvider = limitProvider;
    this.stateProvider = stateProvider;
    this.flowProvider = flowProvider;
    this.pingProvider = pingProvider;
  }

  /**
   * Static entry point that builds the factory from a module instance and the eight providers.
   */
  public static CoreServiceFactory create(ServiceModule module,
      Provider<AppContextProvider> sessionProvider, Provider<PaymentsApi> companiesProvider,
      Provider<ErrorTransformers> accountProvider, Provider<PaymentErrorHandler> cardProvider,
      Provider<ServerErrorTransformers> limitProvider, Provider<SessionData> stateProvider,
      Provider<CompanySession> flowProvider, Provider<SessionClient> pingProvider) {
    return new CoreServiceFactory(module, sessionProvider, companiesProvider, accountProvider, cardProvider, limitProvider, stateProvider, flowProvider, pingProvider);
  }

  /**
   * Builds the service from values that are already resolved. The arguments keep their
   * provider-style names but are plain instances, passed to the module in the same order.
   */
  public static Privat24Api provide(ServiceModule module, AppContextProvider sessionProvider,
      PaymentsApi companiesProvider, ErrorTransformers accountProvider,
      PaymentErrorHandler cardProvider, ServerErrorTransformers limitProvider,
      SessionData stateProvider, CompanySession flowProvider, SessionClient pingProvider) {
    // A null from the module fails here with the given message and is never handed to callers.
    return Preconditions.checkNotNull(module.createPrivat24Service(sessionProvider, companiesProvider, accountProvider, cardProvider, limitProvider, stateProvider, flowProvider, pingProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Privat24Api get() {
    // The providers are resolved left to right in this order. That order matters if any provider
    // has side effects when it is resolved.
    return provide(module, sessionProvider.get(), companiesProvider.get(), accountProvider.get(), cardProvider.get(), limitProvider.get(), stateProvider.get(), flowProvider.get(), pingProvider.get());
  }
}
