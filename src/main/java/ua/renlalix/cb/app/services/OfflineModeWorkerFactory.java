package ua.renlalix.cb.app.services;

import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import api.AccountsApi;
import app.context.AppContextProvider;
import app.config.SessionData;
import app.config.UserSession;
import app.mapper.CompanyMapper;
import app.mapper.TemplateMapper;

import dagger.internal.Factory;

import data.repository.OfflineStorage;

import javax.inject.Provider;

/**
 * Dagger-style provider that builds an OfflineModeWorker.Factory from ten injected providers.
 */
public final class OfflineModeWorkerFactory implements Factory<OfflineModeWorker.Factory> {
  private final Provider<AppContextProvider> contextProvider;

  private final Provider<SessionData> sessionProvider;

  private final Provider<UserSession> preferencesProvider;

  private final Provider<Privat24Api> networkProvider;

  private final Provider<AccountsApi> tokenProvider;

  private final Provider<PaymentTemplatesRepository> schedulerProvider;

  private final Provider<OfflineStorage> repositoryProvider;

  private final Provider<CompanyMapper> databaseProvider;

  private final Provider<TemplateMapper> queueProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Providers are stored as given and passed on unresolved; argument order must match the Factory
   * constructor exactly.
   */
  public OfflineModeWorkerFactory(Provider<AppContextProvider> contextProvider,
      Provider<SessionData> sessionProvider, Provider<UserSession> preferencesProvider,
      Provider<Privat24Api> networkProvider, Provider<AccountsApi> tokenProvider,
      Provider<PaymentTemplatesRepository> schedulerProvider,
      Provider<OfflineStorage> repositoryProvider, Provider<CompanyMapper> databaseProvider,
      Provider<TemplateMapper> queueProvider, Provider<SessionClient> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.tokenProvider = tokenProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
    this.queueProvider = queueProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory matching the constructor, for generated component code.
   */
  public static OfflineModeWorkerFactory create(Provider<AppContextProvider> contextProvider,
      Provider<SessionData> sessionProvider, Provider<UserSession> preferencesProvider,
      Provider<Privat24Api> networkProvider, Provider<AccountsApi> tokenProvider,
      Provider<PaymentTemplatesRepository> schedulerProvider,
      Provider<OfflineStorage> repositoryProvider, Provider<CompanyMapper> databaseProvider,
      Provider<TemplateMapper> queueProvider, Provider<SessionClient> analyticsProvider) {
    return new OfflineModeWorkerFactory(contextProvider, sessionProvider, preferencesProvider, networkProvider, tokenProvider, schedulerProvider, repositoryProvider, databaseProvider, queueProvider, analyticsProvider);
  }

  /**
   * Creates a new Factory on every call; nothing is cached here.
   */
  @Override
  public OfflineModeWorker.Factory get() {
    return new OfflineModeWorker.Factory(contextProvider, sessionProvider, preferencesProvider, networkProvider, tokenProvider, schedulerProvider, repositoryProvider, databaseProvider, queueProvider, analyticsProvider);
  }
}
