/*
 * Dagger factory that builds a PaymentsRepository from ten providers. It stores the providers at
 * construction and reads each provider only when get is called. Every get call reads all ten
 * providers again and returns a new repository, which in turn prepares its own pair of budget-code
 * Singles.
 */
package app.payments2;

import app.auth.FeaPaymentsAuthTask;

import app.config.SessionData;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import network.api.FeaApi;

import rest.errors.NetworkErrorConverter;

import ua.renlalix.cb.data.network.mappers.BudgetCodeMapper;
import ua.renlalix.cb.data.network.mappers.CreatePaymentMapper;
import ua.renlalix.cb.data.network.mappers.FeaExchangeRatesMapper;
import ua.renlalix.cb.data.network.mappers.PaymentHistoryMapper;

import javax.inject.Provider;

public final class PaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  private final Provider<AppContextProvider> contextProvider;

  /**
   * Supplies the SessionData that the repository uses to choose budget codes by language.
   */
  private final Provider<SessionData> repositoryProvider;

  private final Provider<PaymentsApi> apiProvider;

  private final Provider<CreatePaymentMapper> paymentMapperProvider;

  private final Provider<PaymentHistoryMapper> responseMapperProvider;

  private final Provider<BudgetCodeMapper> budgetMapperProvider;

  /**
   * Supplies the NetworkErrorConverter whose default error transformer the repository applies to
   * most results.
   */
  private final Provider<NetworkErrorConverter> schedulersProvider;

  private final Provider<FeaApi> feaApiProvider;

  private final Provider<FeaExchangeRatesMapper> feaExchangeRatesMapperProvider;

  private final Provider<FeaPaymentsAuthTask> feaPaymentsAuthProvider;

  /**
   * The parameter order matches the static create method and the order of the repository's
   * constructor arguments.
   */
  public PaymentsRepositoryFactory(Provider<AppContextProvider> contextProvider,
      Provider<SessionData> repositoryProvider, Provider<PaymentsApi> apiProvider,
      Provider<CreatePaymentMapper> paymentMapperProvider,
      Provider<PaymentHistoryMapper> responseMapperProvider,
      Provider<BudgetCodeMapper> budgetMapperProvider,
      Provider<NetworkErrorConverter> schedulersProvider, Provider<FeaApi> feaApiProvider,
      Provider<FeaExchangeRatesMapper> feaExchangeRatesMapperProvider,
      Provider<FeaPaymentsAuthTask> feaPaymentsAuthProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.paymentMapperProvider = paymentMapperProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.budgetMapperProvider = budgetMapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.feaApiProvider = feaApiProvider;
    this.feaExchangeRatesMapperProvider = feaExchangeRatesMapperProvider;
    this.feaPaymentsAuthProvider = feaPaymentsAuthProvider;
  }

  /**
   * Static helper for generated code; it simply calls the constructor with the same arguments in
   * the same order.
   */
  public static PaymentsRepositoryFactory create(Provider<AppContextProvider> contextProvider,
      Provider<SessionData> repositoryProvider, Provider<PaymentsApi> apiProvider,
      Provider<CreatePaymentMapper> paymentMapperProvider,
      Provider<PaymentHistoryMapper> responseMapperProvider,
      Provider<BudgetCodeMapper> budgetMapperProvider,
      Provider<NetworkErrorConverter> schedulersProvider, Provider<FeaApi> feaApiProvider,
      Provider<FeaExchangeRatesMapper> feaExchangeRatesMapperProvider,
      Provider<FeaPaymentsAuthTask> feaPaymentsAuthProvider) {
    return new PaymentsRepositoryFactory(contextProvider, repositoryProvider, apiProvider, paymentMapperProvider, responseMapperProvider, budgetMapperProvider, schedulersProvider, feaApiProvider, feaExchangeRatesMapperProvider, feaPaymentsAuthProvider);
  }

  @Override
  public PaymentsRepository get() {
    // Arguments must follow the PaymentsRepository constructor order exactly; several share types,
    // so a swap could still compile and inject the wrong instance.
    return new PaymentsRepository(contextProvider.get(), repositoryProvider.get(), apiProvider.get(), paymentMapperProvider.get(), responseMapperProvider.get(), budgetMapperProvider.get(), schedulersProvider.get(), feaApiProvider.get(), feaExchangeRatesMapperProvider.get(), feaPaymentsAuthProvider.get());
  }
}
