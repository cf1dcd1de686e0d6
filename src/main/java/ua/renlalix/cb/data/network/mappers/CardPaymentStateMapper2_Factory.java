package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces CardPaymentStateMapper2, built from the fuel labels
 * provider on every get().
 */
public final class CardPaymentStateMapper2_Factory implements Factory<CardPaymentStateMapper2> {
  private final Provider<FuelLabels> fuelLabelsProvider;

  public CardPaymentStateMapper2_Factory(Provider<FuelLabels> fuelLabelsProvider) {
    this.fuelLabelsProvider = fuelLabelsProvider;
  }

  @Override
  public CardPaymentStateMapper2 get() {
    return new CardPaymentStateMapper2(fuelLabelsProvider.get());
  }

  public static CardPaymentStateMapper2_Factory create(Provider<FuelLabels> fuelLabelsProvider) {
    return new CardPaymentStateMapper2_Factory(fuelLabelsProvider);
  }
}
