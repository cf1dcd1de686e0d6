package ua.renlalix.cb.data.network.mappers;

import app.labels.RateLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a CurrencyMapper per get(), so each instance reloads its own code table on first use.
 */
public final class CurrencyMapperFactory implements Factory<CurrencyMapper> {
  private final Provider<RateLabels> currencyMapperProvider;

  public CurrencyMapperFactory(Provider<RateLabels> currencyMapperProvider) {
    this.currencyMapperProvider = currencyMapperProvider;
  }

  @Override
  public CurrencyMapper get() {
    return new CurrencyMapper(currencyMapperProvider.get());
  }

  public static CurrencyMapperFactory create(Provider<RateLabels> currencyMapperProvider) {
    return new CurrencyMapperFactory(currencyMapperProvider);
  }
}
