/*
 * Dagger factory that builds a new InvoiceDetailsMapper on every get call, pulling both
 * collaborators from their providers at that moment. The static create method only wraps the two
 * providers and builds nothing yet.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvoiceDetailsMapperFactory implements Factory<InvoiceDetailsMapper> {
  private final Provider<InvoiceCounterpartyMapper> counterpartyMapperProvider;
  private final Provider<InvoiceServiceListRequestMapper> serviceListMapperProvider;

  public InvoiceDetailsMapperFactory(
          Provider<InvoiceCounterpartyMapper> counterpartyMapperProvider,
          Provider<InvoiceServiceListRequestMapper> serviceListMapperProvider) {
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.serviceListMapperProvider = serviceListMapperProvider;
  }

  @Override
  public InvoiceDetailsMapper get() {
    // Each call asks both providers again, so whether mapper instances are shared depends on how
    // those providers are scoped, not on this class.
    return new InvoiceDetailsMapper(counterpartyMapperProvider.get(), serviceListMapperProvider.get());
  }

  public static InvoiceDetailsMapperFactory create(
          Provider<InvoiceCounterpartyMapper> counterpartyMapperProvider,
          Provider<InvoiceServiceListRequestMapper> serviceListMapperProvider) {
    return new InvoiceDetailsMapperFactory(counterpartyMapperProvider, serviceListMapperProvider);
  }
}
