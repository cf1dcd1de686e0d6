package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new CardPaymentWriteOffNameMapper on every get(), passing it the
 * FuelLabels from the provider.
 */
public final class PaymentMapperFactory implements Factory<CardPaymentWriteOffNameMapper> {
  private final Provider<FuelLabels> labelsProvider;

  public PaymentMapperFactory(Provider<FuelLabels> labelsProvider) {
    this.labelsProvider = labelsProvider;
  }

  public static PaymentMapperFactory create(Provider<FuelLabels> labelsProvider) {
    return new PaymentMapperFactory(labelsProvider);
  }

  @Override
  public CardPaymentWriteOffNameMapper get() {
    return new CardPaymentWriteOffNameMapper(labelsProvider.get());
  }
}
