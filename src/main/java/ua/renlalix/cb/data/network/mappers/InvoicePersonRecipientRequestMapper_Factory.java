/*
 * Dagger Factory for InvoicePersonRecipientRequestMapper: create always returns the same static
 * factory, and get and newInstance each construct a new mapper that has no fields.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class InvoicePersonRecipientRequestMapper_Factory implements Factory<InvoicePersonRecipientRequestMapper> {
    private static final InvoicePersonRecipientRequestMapper_Factory INSTANCE = new InvoicePersonRecipientRequestMapper_Factory();

    @Override
    public InvoicePersonRecipientRequestMapper get() {
        return newInstance();
    }

    public static InvoicePersonRecipientRequestMapper_Factory create() {
        return INSTANCE;
    }

    public static InvoicePersonRecipientRequestMapper newInstance() {
        return new InvoicePersonRecipientRequestMapper();
    }
}
