package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;

/**
 * Despite its name, this factory produces CardPaymentStateMapper2, built from the fuel labels
 * provider on every get().
 */
public final class InvoiceSubjectSupplierRequestMapperFactory implements qa.d_2<CardPaymentStateMapper2> {
  private final vc.a_2<FuelLabels> fuelLabelsProvider;

  public InvoiceSubjectSupplierRequestMapperFactory(vc.a_2<FuelLabels> fuelLabelsProvider) {
    this.fuelLabelsProvider = fuelLabelsProvider;
  }

  @Override
  public CardPaymentStateMapper2 get() {
    return new CardPaymentStateMapper2(fuelLabelsProvider.get());
  }

  public static InvoiceSubjectSupplierRequestMapperFactory create(vc.a_2<FuelLabels> fuelLabelsProvider) {
    return new InvoiceSubjectSupplierRequestMapperFactory(fuelLabelsProvider);
  }
}
