/*
 * Supplies InvoiceAddressRequestMapper instances through Dagger's Factory interface; one shared
 * factory instance serves all callers, while each get call builds a new mapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class InvoiceAddressRequestMapper_Factory implements Factory<InvoiceAddressRequestMapper> {
    private static final InvoiceAddressRequestMapper_Factory INSTANCE = new InvoiceAddressRequestMapper_Factory();

    @Override
    public InvoiceAddressRequestMapper get() {
        return newInstance();
    }

    /**
     * Returns the same static instance every time, since the factory has no state.
     */
    public static InvoiceAddressRequestMapper_Factory create() {
        return INSTANCE;
    }

    public static InvoiceAddressRequestMapper newInstance() {
        return new InvoiceAddressRequestMapper();
    }
}
