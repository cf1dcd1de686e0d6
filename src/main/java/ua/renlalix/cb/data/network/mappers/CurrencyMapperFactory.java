package ua.renlalix.cb.data.network.mappers;

import app.labels.RateLabels;

/**
 * Creates a CurrencyMapper per get(), so each instance reloads its own code table on first use.
 */
public final class CurrencyMapperFactory implements qa.d_2<CurrencyMapper> {
  private final vc.a_2<RateLabels> currencyMapperProvider;

  public CurrencyMapperFactory(vc.a_2<RateLabels> currencyMapperProvider) {
    this.currencyMapperProvider = currencyMapperProvider;
  }

  @Override
  public CurrencyMapper get() {
    return new CurrencyMapper(currencyMapperProvider.get());
  }

  public static CurrencyMapperFactory create(vc.a_2<RateLabels> currencyMapperProvider) {
    return new CurrencyMapperFactory(currencyMapperProvider);
  }
}
