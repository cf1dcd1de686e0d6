/*
 * Dagger factory for the invoice destination action: each get() asks the provider for the current
 * CreateInvoiceProductFragment and has the CreateInvoiceProductArguments module read the action
 * from it, so the value is resolved anew per call.
 */
package app.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;

import javax.inject.Provider;

public final class InvoiceDetailsDestinationActionFactory implements Factory<InvoiceDetailsDestinationAction> {

    private final CreateInvoiceProductArguments module;
    private final Provider<CreateInvoiceProductFragment> provider;

    public InvoiceDetailsDestinationActionFactory(CreateInvoiceProductArguments module, Provider<CreateInvoiceProductFragment> provider) {

        this.module = module;
        this.provider = provider;
    }

    public static InvoiceDetailsDestinationActionFactory create(CreateInvoiceProductArguments module, Provider<CreateInvoiceProductFragment> provider) {

        return new InvoiceDetailsDestinationActionFactory(module, provider);
    }

    /**
     * Static so generated components can call it directly with the instances they hold; a null
     * from readDestinationAction makes checkNotNull throw NullPointerException with the given
     * message.
     */
    public static InvoiceDetailsDestinationAction provideDestinationAction(CreateInvoiceProductArguments module, CreateInvoiceProductFragment fragment){

        return Preconditions.checkNotNull(module.readDestinationAction(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InvoiceDetailsDestinationAction get() {
        return provideDestinationAction(module, provider.get());
    }
}
