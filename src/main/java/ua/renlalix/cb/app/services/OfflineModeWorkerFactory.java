/*
 * Builds a holder of ten dependency providers and, on each get(), hands those same providers to a
 * new OfflineModeWorker.Factory. The providers are passed on unresolved, so no dependency is
 * created here and the worker factory decides when each one is fetched. The static create method
 * and the constructor are interchangeable ways to build this factory.
 */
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

public final class OfflineModeWorkerFactory implements Factory<OfflineModeWorker.Factory> {
  /**
   * Each field keeps a Provider rather than an instance, so a value is obtained only when the
   * worker factory calls get() on it, not when this factory is built.
   */
  private final Provider<AppContextProvider> contextProvider;

  private final Provider<SessionData> sessionProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Privat24Api> privat24ApiProvider;

  private final Provider<AccountsApi> accountsApiProvider;

  private final Provider<PaymentTemplatesRepository> templatesRepositoryProvider;

  private final Provider<OfflineStorage> offlineStorageProvider;

  private final Provider<CompanyMapper> companyMapperProvider;

  private final Provider<TemplateMapper> templateMapperProvider;

  private final Provider<SessionClient> analyticsProvider;

  public OfflineModeWorkerFactory(Provider<AppContextProvider> contextProvider,
      Provider<SessionData> sessionProvider, Provider<UserSession> userSessionProvider,
      Provider<Privat24Api> privat24ApiProvider, Provider<AccountsApi> accountsApiProvider,
      Provider<PaymentTemplatesRepository> templatesRepositoryProvider,
      Provider<OfflineStorage> offlineStorageProvider, Provider<CompanyMapper> companyMapperProvider,
      Provider<TemplateMapper> templateMapperProvider, Provider<SessionClient> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.userSessionProvider = userSessionProvider;
    this.privat24ApiProvider = privat24ApiProvider;
    this.accountsApiProvider = accountsApiProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.offlineStorageProvider = offlineStorageProvider;
    this.companyMapperProvider = companyMapperProvider;
    this.templateMapperProvider = templateMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same result as calling the constructor, with the arguments in the same order.
   */
  public static OfflineModeWorkerFactory create(Provider<AppContextProvider> contextProvider,
      Provider<SessionData> sessionProvider, Provider<UserSession> userSessionProvider,
      Provider<Privat24Api> privat24ApiProvider, Provider<AccountsApi> accountsApiProvider,
      Provider<PaymentTemplatesRepository> templatesRepositoryProvider,
      Provider<OfflineStorage> offlineStorageProvider, Provider<CompanyMapper> companyMapperProvider,
      Provider<TemplateMapper> templateMapperProvider, Provider<SessionClient> analyticsProvider) {
    return new OfflineModeWorkerFactory(contextProvider, sessionProvider, userSessionProvider, privat24ApiProvider, accountsApiProvider, templatesRepositoryProvider, offlineStorageProvider, companyMapperProvider, templateMapperProvider, analyticsProvider);
  }

  @Override
  public OfflineModeWorker.Factory get() {
    // A fresh OfflineModeWorker.Factory is built on every call, all sharing these provider
    // objects; the argument order must match that factory's constructor, because several
    // parameters would otherwise be swapped silently only where their types happen to line up.
    return new OfflineModeWorker.Factory(contextProvider, sessionProvider, userSessionProvider, privat24ApiProvider, accountsApiProvider, templatesRepositoryProvider, offlineStorageProvider, companyMapperProvider, templateMapperProvider, analyticsProvider);
  }
}
