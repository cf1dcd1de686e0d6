/*
 * Dagger factory that builds a new CurrencyMapper on each get call, taking RateLabels from its
 * provider at that moment. Each new mapper starts with no table, so it reads the asset again on
 * its first map.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.RateLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrencyMapperFactory implements Factory<CurrencyMapper> {
  private final Provider<RateLabels> rateLabelsProvider;

  public CurrencyMapperFactory(Provider<RateLabels> rateLabelsProvider) {
    this.rateLabelsProvider = rateLabelsProvider;
  }

  @Override
  public CurrencyMapper get() {
    return new CurrencyMapper(rateLabelsProvider.get());
  }

  public static CurrencyMapperFactory create(Provider<RateLabels> rateLabelsProvider) {
    return new CurrencyMapperFactory(rateLabelsProvider);
  }
}
