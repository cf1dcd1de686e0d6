/*
 * Supplies the PaymentsApi binding by resolving the bank service, company, user session and
 * company session providers. It hands them to PaymentsModule.providePaymentsStorage, which builds
 * a PaymentsInteractor. Construction and create only keep references, so the providers are
 * consulted lazily, once per get. Nothing is cached here, so repeated get calls yield a fresh
 * PaymentsInteractor each time.
 */
package ua.renlalix.cb.ui.payments;

import app.account.Privat24Api;
import app.config.CompanySession;
import app.config.SessionData;
import app.payments.storage.PaymentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class PaymentsModule_ProvidePaymentsStorageFactory implements Factory<PaymentsApi> {
  private final PaymentsModule module;

  private final Provider<Privat24Api> bankingServiceProvider;

  private final Provider<Company> companyProvider;

  private final Provider<SessionData> userSessionProvider;

  private final Provider<CompanySession> configProvider;

  public PaymentsModule_ProvidePaymentsStorageFactory(PaymentsModule module,
      Provider<Privat24Api> bankingServiceProvider, Provider<Company> companyProvider,
      Provider<SessionData> userSessionProvider, Provider<CompanySession> configProvider) {
    this.module = module;
    this.bankingServiceProvider = bankingServiceProvider;
    this.companyProvider = companyProvider;
    this.userSessionProvider = userSessionProvider;
    this.configProvider = configProvider;
  }

  public static PaymentsModule_ProvidePaymentsStorageFactory create(PaymentsModule module,
      Provider<Privat24Api> bankingServiceProvider, Provider<Company> companyProvider,
      Provider<SessionData> userSessionProvider, Provider<CompanySession> configProvider) {
    return new PaymentsModule_ProvidePaymentsStorageFactory(module, bankingServiceProvider, companyProvider, userSessionProvider, configProvider);
  }

  /**
   * Runs the module method with already resolved values. The null check turns a null result into a
   * NullPointerException with the message below, so a PaymentsApi handed out by this factory is
   * never null.
   */
  public static PaymentsApi providePaymentsStorage(PaymentsModule instance,
      Privat24Api bankingService, Company company, SessionData userSession, CompanySession config) {
    return Preconditions.checkNotNull(instance.providePaymentsStorage(bankingService, company, userSession, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentsApi get() {
    // Resolving the providers inside get rather than in the constructor lets each instance pick up
    // the current company and sessions.
    return providePaymentsStorage(module, bankingServiceProvider.get(), companyProvider.get(), userSessionProvider.get(), configProvider.get());
  }
}
