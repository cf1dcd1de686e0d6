/*
 * Dagger Factory for InvoiceSubjectRecipientRequestMapper that holds Providers for its two
 * dependencies, the address mapper and the recipient person mapper. create builds a new factory on
 * each call, and get asks both providers for instances every time before it constructs the mapper
 * through newInstance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvoiceSubjectRecipientRequestMapper_Factory implements Factory<InvoiceSubjectRecipientRequestMapper> {
    private final Provider<InvoiceAddressRequestMapper> invoiceAddressRequestMapperProvider;
    private final Provider<InvoicePersonRecipientRequestMapper> invoicePersonRecipientRequestMapperProvider;

    public InvoiceSubjectRecipientRequestMapper_Factory(
            Provider<InvoiceAddressRequestMapper> invoiceAddressRequestMapperProvider,
            Provider<InvoicePersonRecipientRequestMapper> invoicePersonRecipientRequestMapperProvider) {
        this.invoiceAddressRequestMapperProvider = invoiceAddressRequestMapperProvider;
        this.invoicePersonRecipientRequestMapperProvider = invoicePersonRecipientRequestMapperProvider;
    }

    @Override
    public InvoiceSubjectRecipientRequestMapper get() {
        // The address provider is called before the person provider, in the constructor's
        // parameter order; because the two types differ, swapping the arguments would not compile.
        return newInstance(invoiceAddressRequestMapperProvider.get(), invoicePersonRecipientRequestMapperProvider.get());
    }

    public static InvoiceSubjectRecipientRequestMapper_Factory create(
            Provider<InvoiceAddressRequestMapper> invoiceAddressRequestMapperProvider,
            Provider<InvoicePersonRecipientRequestMapper> invoicePersonRecipientRequestMapperProvider) {
        return new InvoiceSubjectRecipientRequestMapper_Factory(invoiceAddressRequestMapperProvider, invoicePersonRecipientRequestMapperProvider);
    }

    /**
     * Constructs the mapper directly from the given dependencies, with no Provider involved.
     */
    public static InvoiceSubjectRecipientRequestMapper newInstance(InvoiceAddressRequestMapper invoiceAddressRequestMapper,
            InvoicePersonRecipientRequestMapper invoicePersonRecipientRequestMapper) {
        return new InvoiceSubjectRecipientRequestMapper(invoiceAddressRequestMapper, invoicePersonRecipientRequestMapper);
    }
}
