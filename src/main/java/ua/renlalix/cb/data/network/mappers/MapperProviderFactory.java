package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;

/**
 * Creates a new CardPaymentOperationMapper on each get call, with labels taken from the provider.
 */
public final class MapperProviderFactory implements qa.d_2<CardPaymentOperationMapper> {
  private final vc.a_2<FuelLabels> providerProvider;

  public MapperProviderFactory(vc.a_2<FuelLabels> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public CardPaymentOperationMapper get() {
    return new CardPaymentOperationMapper(providerProvider.get());
  }

  public static MapperProviderFactory create(vc.a_2<FuelLabels> providerProvider) {
    return new MapperProviderFactory(providerProvider);
  }
}
