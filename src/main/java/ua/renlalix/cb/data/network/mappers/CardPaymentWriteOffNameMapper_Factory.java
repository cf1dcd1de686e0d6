/*
 * The single provider is stored by the constructor or by create and is consulted only when get()
 * runs. Nothing is fetched until a mapper is requested, and each request yields a distinct mapper.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new CardPaymentWriteOffNameMapper on every get(), passing it the
 * FuelLabels from the provider.
 */
public final class CardPaymentWriteOffNameMapper_Factory implements Factory<CardPaymentWriteOffNameMapper> {
  private final Provider<FuelLabels> labelsProvider;

  public CardPaymentWriteOffNameMapper_Factory(Provider<FuelLabels> labelsProvider) {
    this.labelsProvider = labelsProvider;
  }

  public static CardPaymentWriteOffNameMapper_Factory create(Provider<FuelLabels> labelsProvider) {
    return new CardPaymentWriteOffNameMapper_Factory(labelsProvider);
  }

  @Override
  public CardPaymentWriteOffNameMapper get() {
    return new CardPaymentWriteOffNameMapper(labelsProvider.get());
  }
}
