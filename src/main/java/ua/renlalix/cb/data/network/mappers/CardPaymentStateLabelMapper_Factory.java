/*
 * Dagger factory with a single FuelLabels provider; create and the constructor are equivalent.
 * get() reads the provider once per call and wraps the result in a new mapper, so no mapper is
 * reused.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces CardPaymentStateLabelMapper, built from the fuel labels
 * provider on every get().
 */
public final class CardPaymentStateLabelMapper_Factory implements Factory<CardPaymentStateLabelMapper> {
  private final Provider<FuelLabels> fuelLabelsProvider;

  public CardPaymentStateLabelMapper_Factory(Provider<FuelLabels> fuelLabelsProvider) {
    this.fuelLabelsProvider = fuelLabelsProvider;
  }

  @Override
  public CardPaymentStateLabelMapper get() {
    return new CardPaymentStateLabelMapper(fuelLabelsProvider.get());
  }

  public static CardPaymentStateLabelMapper_Factory create(Provider<FuelLabels> fuelLabelsProvider) {
    return new CardPaymentStateLabelMapper_Factory(fuelLabelsProvider);
  }
}
