/*
 * A Dagger factory for InvoiceDetailsValidator. Each call to get() builds a new validator, passing
 * in a ResourceProvider taken from the injected provider at that moment. The static create method
 * is equivalent to calling the constructor.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class InvoiceDetailsValidatorFactory implements Factory<InvoiceDetailsValidator> {

    private final Provider<ResourceProvider> resourcesProvider;

    public InvoiceDetailsValidatorFactory(Provider<ResourceProvider> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static InvoiceDetailsValidatorFactory create(Provider<ResourceProvider> resourcesProvider) {
        return new InvoiceDetailsValidatorFactory(resourcesProvider);
    }

    @Override
    public InvoiceDetailsValidator get() {
        return new InvoiceDetailsValidator(resourcesProvider.get());
    }
}
