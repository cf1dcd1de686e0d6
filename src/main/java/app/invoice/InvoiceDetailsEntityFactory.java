/*
 * Dagger factory for invoice details: get() fetches the fragment from the provider and has the
 * module read the details entity from it, each time it is called.
 */
package app.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;

import javax.inject.Provider;

public final class InvoiceDetailsEntityFactory implements Factory<InvoiceDetailsEntity> {

    private final CreateInvoiceProductArguments module;
    private final Provider<CreateInvoiceProductFragment> provider;

    public InvoiceDetailsEntityFactory(CreateInvoiceProductArguments module, Provider<CreateInvoiceProductFragment> provider) {

        this.module = module;
        this.provider = provider;
    }

    public static InvoiceDetailsEntityFactory create(CreateInvoiceProductArguments module, Provider<CreateInvoiceProductFragment> provider) {

        return new InvoiceDetailsEntityFactory(module, provider);
    }

    /**
     * Static for direct calls from generated code; a null result from readDetails makes
     * checkNotNull throw NullPointerException instead of passing null on.
     */
    public static InvoiceDetailsEntity provideInvoiceDetails(CreateInvoiceProductArguments module, CreateInvoiceProductFragment fragment){

        return Preconditions.checkNotNull(module.readDetails(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InvoiceDetailsEntity get() {
        return provideInvoiceDetails(module, provider.get());
    }
}
