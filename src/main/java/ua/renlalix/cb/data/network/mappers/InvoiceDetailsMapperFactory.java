package ua.renlalix.cb.data.network.mappers;

/**
 * Creates a new InvoiceDetailsMapper on each get call, with the counterparty mapper and the
 * service list mapper taken from their providers.
 */
public final class InvoiceDetailsMapperFactory implements qa.d_2<InvoiceDetailsMapper> {
  private final vc.a_2<InvoiceCounterpartyMapper> counterpartyMapperProvider;
  private final vc.a_2<InvoiceServiceListRequestMapper> serviceListMapperProvider;

  public InvoiceDetailsMapperFactory(
          vc.a_2<InvoiceCounterpartyMapper> counterpartyMapperProvider,
          vc.a_2<InvoiceServiceListRequestMapper> serviceListMapperProvider) {
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.serviceListMapperProvider = serviceListMapperProvider;
  }

  @Override
  public InvoiceDetailsMapper get() {
    return new InvoiceDetailsMapper(counterpartyMapperProvider.get(), serviceListMapperProvider.get());
  }

  public static InvoiceDetailsMapperFactory create(
          vc.a_2<InvoiceCounterpartyMapper> counterpartyMapperProvider,
          vc.a_2<InvoiceServiceListRequestMapper> serviceListMapperProvider) {
    return new InvoiceDetailsMapperFactory(counterpartyMapperProvider, serviceListMapperProvider);
  }
}
