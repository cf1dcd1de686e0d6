/*
 * Dagger Factory for InvoiceServiceListRequestMapper that holds a Provider for the VAT mapper
 * dependency; unlike the factories without arguments, create builds a new factory on each call
 * instead of returning a shared one.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvoiceServiceListRequestMapper_Factory implements Factory<InvoiceServiceListRequestMapper> {
    private final Provider<InvoiceVatMapper> invoiceVatMapperProvider;

    public InvoiceServiceListRequestMapper_Factory(Provider<InvoiceVatMapper> invoiceVatMapperProvider) {
        this.invoiceVatMapperProvider = invoiceVatMapperProvider;
    }

    @Override
    public InvoiceServiceListRequestMapper get() {
        // The provider is asked for a VAT mapper on every get call; whether that gives a shared or
        // a new instance depends on how the provider is bound.
        return newInstance(invoiceVatMapperProvider.get());
    }

    public static InvoiceServiceListRequestMapper_Factory create(Provider<InvoiceVatMapper> invoiceVatMapperProvider) {
        return new InvoiceServiceListRequestMapper_Factory(invoiceVatMapperProvider);
    }

    public static InvoiceServiceListRequestMapper newInstance(InvoiceVatMapper invoiceVatMapper) {
        return new InvoiceServiceListRequestMapper(invoiceVatMapper);
    }
}
