/*
 * Produces CreditDealMapper objects from six providers: the date, currency and amount-format
 * mappers, rate and credit detail labels, and a SessionClient. Providers are captured once,
 * through the constructor or create. Each get resolves all six and passes them in the same order
 * as the fields. Because the session client is fetched per call, each mapper gets whatever client
 * the provider returns at build time.
 */
package ua.renlalix.cb.data.network.mappers;

import app.analytics.SessionClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.labels.CreditDetailsLabels;
import app.labels.RateLabels;

/**
 * Dagger-style factory for CreditDealMapper;
 * constructor argument order is what matters and must follow the CreditDealMapper constructor.
 */
public final class CreditDealMapper_Factory implements Factory<CreditDealMapper> {
  /**
   * The order of these six fields is the order of both factory parameters and mapper constructor
   * arguments. Keep all three aligned when adding a dependency.
   */
  private final Provider<ShortDateMapper> shortDateMapperProvider;

  private final Provider<CurrencyMapper> currencyMapperProvider;

  private final Provider<AmountFormatMapper> amountFormatMapperProvider;

  private final Provider<RateLabels> rateLabelsProvider;

  private final Provider<CreditDetailsLabels> creditDetailsLabelsProvider;

  private final Provider<SessionClient> sessionClientProvider;

  /**
   * No null checks are made here. A null provider only fails when get dereferences it.
   */
  public CreditDealMapper_Factory(Provider<ShortDateMapper> shortDateMapperProvider,
      Provider<CurrencyMapper> currencyMapperProvider, Provider<AmountFormatMapper> amountFormatMapperProvider,
      Provider<RateLabels> rateLabelsProvider, Provider<CreditDetailsLabels> creditDetailsLabelsProvider,
      Provider<SessionClient> sessionClientProvider) {
    this.shortDateMapperProvider = shortDateMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.amountFormatMapperProvider = amountFormatMapperProvider;
    this.rateLabelsProvider = rateLabelsProvider;
    this.creditDetailsLabelsProvider = creditDetailsLabelsProvider;
    this.sessionClientProvider = sessionClientProvider;
  }

  public static CreditDealMapper_Factory create(Provider<ShortDateMapper> shortDateMapperProvider,
      Provider<CurrencyMapper> currencyMapperProvider, Provider<AmountFormatMapper> amountFormatMapperProvider,
      Provider<RateLabels> rateLabelsProvider, Provider<CreditDetailsLabels> creditDetailsLabelsProvider,
      Provider<SessionClient> sessionClientProvider) {
    return new CreditDealMapper_Factory(shortDateMapperProvider, currencyMapperProvider, amountFormatMapperProvider, rateLabelsProvider, creditDetailsLabelsProvider, sessionClientProvider);
  }

  /**
   * The six provider calls run left to right. A failure in one leaves the later providers
   * unqueried and no mapper is returned.
   */
  @Override
  public CreditDealMapper get() {
    // Every get() pulls fresh values from each provider and builds a new mapper, so no instance is
    // shared between calls unless a provider itself returns one.
    return new CreditDealMapper(shortDateMapperProvider.get(), currencyMapperProvider.get(), amountFormatMapperProvider.get(), rateLabelsProvider.get(), creditDetailsLabelsProvider.get(), sessionClientProvider.get());
  }
}
