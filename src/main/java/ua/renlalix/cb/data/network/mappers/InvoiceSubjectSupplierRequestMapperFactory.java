package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory produces CardPaymentStateMapper2, built from the fuel labels
 * provider on every get().
 */
public final class InvoiceSubjectSupplierRequestMapperFactory implements Factory<CardPaymentStateMapper2> {
  private final Provider<FuelLabels> fuelLabelsProvider;

  public InvoiceSubjectSupplierRequestMapperFactory(Provider<FuelLabels> fuelLabelsProvider) {
    this.fuelLabelsProvider = fuelLabelsProvider;
  }

  @Override
  public CardPaymentStateMapper2 get() {
    return new CardPaymentStateMapper2(fuelLabelsProvider.get());
  }

  public static InvoiceSubjectSupplierRequestMapperFactory create(Provider<FuelLabels> fuelLabelsProvider) {
    return new InvoiceSubjectSupplierRequestMapperFactory(fuelLabelsProvider);
  }
}
