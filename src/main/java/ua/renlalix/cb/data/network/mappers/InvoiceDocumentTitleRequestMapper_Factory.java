/*
 * Dagger Factory for InvoiceDocumentTitleRequestMapper; create hands out one static factory, and
 * get returns a newly constructed mapper, each with its own date converter.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class InvoiceDocumentTitleRequestMapper_Factory implements Factory<InvoiceDocumentTitleRequestMapper> {
    private static final InvoiceDocumentTitleRequestMapper_Factory INSTANCE = new InvoiceDocumentTitleRequestMapper_Factory();

    @Override
    public InvoiceDocumentTitleRequestMapper get() {
        return newInstance();
    }

    public static InvoiceDocumentTitleRequestMapper_Factory create() {
        return INSTANCE;
    }

    public static InvoiceDocumentTitleRequestMapper newInstance() {
        return new InvoiceDocumentTitleRequestMapper();
    }
}
