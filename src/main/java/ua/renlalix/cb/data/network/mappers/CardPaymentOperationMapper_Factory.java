/*
 * Keeps one FuelLabels provider, set by the constructor or the static create, and reads it only
 * inside get(). The labels a mapper receives are therefore those the provider returns at that
 * call.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new CardPaymentOperationMapper on each get call, with labels taken from the provider.
 */
public final class CardPaymentOperationMapper_Factory implements Factory<CardPaymentOperationMapper> {
  private final Provider<FuelLabels> providerProvider;

  public CardPaymentOperationMapper_Factory(Provider<FuelLabels> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public CardPaymentOperationMapper get() {
    return new CardPaymentOperationMapper(providerProvider.get());
  }

  public static CardPaymentOperationMapper_Factory create(Provider<FuelLabels> providerProvider) {
    return new CardPaymentOperationMapper_Factory(providerProvider);
  }
}
