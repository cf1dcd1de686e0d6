/*
 * Dagger Factory for InvoicePersonSupplierRequestMapper; create hands out one shared static
 * factory, and get builds a new mapper on each call through newInstance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class InvoicePersonSupplierRequestMapper_Factory implements Factory<InvoicePersonSupplierRequestMapper> {
    private static final InvoicePersonSupplierRequestMapper_Factory INSTANCE = new InvoicePersonSupplierRequestMapper_Factory();

    @Override
    public InvoicePersonSupplierRequestMapper get() {
        return newInstance();
    }

    public static InvoicePersonSupplierRequestMapper_Factory create() {
        return INSTANCE;
    }

    public static InvoicePersonSupplierRequestMapper newInstance() {
        return new InvoicePersonSupplierRequestMapper();
    }
}
