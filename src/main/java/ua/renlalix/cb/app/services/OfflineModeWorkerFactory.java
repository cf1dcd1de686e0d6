package ua.renlalix.cb.app.services;

import app.account.PaymentTemplatesRepository;
import account.RemoteApi;
import app.analytics.SessionClient;
import api.AccountsApi;
import app.context.AppContextProvider;
import app.config.SessionData;
import app.config.UserSession;
import app.mapper.CompanyMapper;
import app.mapper.TemplateMapper;

import qa.d_2;

import storage.OfflineStorage;

import vc.a_2;

/**
 * Dagger-style provider that builds an OfflineModeWorker.Factory from ten injected providers.
 */
public final class OfflineModeWorkerFactory implements d_2<OfflineModeWorker.Factory> {
  private final a_2<AppContextProvider> contextProvider;

  private final a_2<SessionData> sessionProvider;

  private final a_2<UserSession> preferencesProvider;

  private final a_2<RemoteApi> networkProvider;

  private final a_2<AccountsApi> tokenProvider;

  private final a_2<PaymentTemplatesRepository> schedulerProvider;

  private final a_2<OfflineStorage> repositoryProvider;

  private final a_2<CompanyMapper> databaseProvider;

  private final a_2<TemplateMapper> queueProvider;

  private final a_2<SessionClient> analyticsProvider;

  /**
   * Providers are stored as given and passed on unresolved; argument order must match the Factory
   * constructor exactly.
   */
  public OfflineModeWorkerFactory(a_2<AppContextProvider> contextProvider,
      a_2<SessionData> sessionProvider, a_2<UserSession> preferencesProvider,
      a_2<RemoteApi> networkProvider, a_2<AccountsApi> tokenProvider,
      a_2<PaymentTemplatesRepository> schedulerProvider,
      a_2<OfflineStorage> repositoryProvider, a_2<CompanyMapper> databaseProvider,
      a_2<TemplateMapper> queueProvider, a_2<SessionClient> analyticsProvider) {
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
  public static OfflineModeWorkerFactory create(a_2<AppContextProvider> contextProvider,
      a_2<SessionData> sessionProvider, a_2<UserSession> preferencesProvider,
      a_2<RemoteApi> networkProvider, a_2<AccountsApi> tokenProvider,
      a_2<PaymentTemplatesRepository> schedulerProvider,
      a_2<OfflineStorage> repositoryProvider, a_2<CompanyMapper> databaseProvider,
      a_2<TemplateMapper> queueProvider, a_2<SessionClient> analyticsProvider) {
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
