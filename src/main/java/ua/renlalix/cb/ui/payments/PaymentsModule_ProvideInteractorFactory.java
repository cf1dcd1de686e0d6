/*
 * Supplies PaymentsPageLoader instances through Dagger's Factory interface by pulling four
 * dependencies from their providers and passing them to PaymentsModule.provideInteractor. The
 * constructor and create only store the module and the providers, so no provider is touched until
 * get runs. Each get call asks every provider anew and returns whatever provideInteractor builds
 * for that call, which with the module as written is a new loader each time.
 */
package ua.renlalix.cb.ui.payments;

import app.config.CompanySession;
import app.config.SessionData;

import payments.PaymentsPageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.account.Privat24Api;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class PaymentsModule_ProvideInteractorFactory implements Factory<PaymentsPageLoader> {
  private final PaymentsModule module;

  private final Provider<Privat24Api> apiServiceProvider;

  private final Provider<Company> companyProvider;

  private final Provider<SessionData> userSessionProvider;

  private final Provider<CompanySession> configProvider;

  public PaymentsModule_ProvideInteractorFactory(PaymentsModule module,
      Provider<Privat24Api> apiServiceProvider, Provider<Company> companyProvider,
      Provider<SessionData> userSessionProvider, Provider<CompanySession> configProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.companyProvider = companyProvider;
    this.userSessionProvider = userSessionProvider;
    this.configProvider = configProvider;
  }

  public static PaymentsModule_ProvideInteractorFactory create(PaymentsModule module,
      Provider<Privat24Api> apiServiceProvider, Provider<Company> companyProvider,
      Provider<SessionData> userSessionProvider, Provider<CompanySession> configProvider) {
    return new PaymentsModule_ProvideInteractorFactory(module, apiServiceProvider, companyProvider, userSessionProvider, configProvider);
  }

  /**
   * Static entry used by get, also callable directly with values already resolved. A null return
   * from the module method fails here with a NullPointerException carrying the message below
   * instead of reaching the caller.
   */
  public static PaymentsPageLoader provideInteractor(PaymentsModule instance, Privat24Api apiService,
      Company company, SessionData userSession, CompanySession config) {
    return Preconditions.checkNotNull(instance.provideInteractor(apiService, company, userSession, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentsPageLoader get() {
    // Providers are read in the module method's parameter order: API client, company, user
    // session, company session.
    return provideInteractor(module, apiServiceProvider.get(), companyProvider.get(), userSessionProvider.get(), configProvider.get());
  }
}
