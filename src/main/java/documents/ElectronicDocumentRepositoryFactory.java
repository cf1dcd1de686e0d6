/*
 * Builds ElectronicDocumentRepository instances for Dagger. It holds one javax.inject.Provider per
 * repository constructor argument. On each get() call it asks every provider for a value and
 * passes the results, in order, to the repository constructor. Creating the factory resolves
 * nothing, so dependency lookups wait until get() runs. The static create method only forwards to
 * the constructor.
 */
package documents;

import dagger.internal.Factory;

import ua.renlalix.cb.data.network.mappers.CreateInvoiceRequestMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceDetailsDocumentMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentPaymentMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentsFilterMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceDetailsMapper;

import app.analytics.SessionClient;

import rest.errors.ServiceErrorHandler;

import app.auth.DocsAuth;

import javax.inject.Provider;

public final class ElectronicDocumentRepositoryFactory implements Factory<ElectronicDocumentRepository> {
    private final Provider<DocsAuth> networkProvider;
    private final Provider<ElectronicDocumentApi> docsApiProvider;
    /**
     * The provider names follow the repository's field names rather than the mapper types.
     * electronicDocumentMapperProvider supplies an ElectronicDocumentsFilterMapper, and
     * electronicDocumentEntityMapperProvider supplies an InvoiceDetailsDocumentMapper.
     */
    private final Provider<ElectronicDocumentMapper> documentMapperProvider;
    private final Provider<ElectronicDocumentPaymentMapper> paymentMapperProvider;
    private final Provider<ElectronicDocumentsFilterMapper> electronicDocumentMapperProvider;
    private final Provider<CreateInvoiceRequestMapper> createInvoiceMapperProvider;
    private final Provider<InvoiceDetailsMapper> invoiceDetailsMapperProvider;
    private final Provider<InvoiceDetailsDocumentMapper> electronicDocumentEntityMapperProvider;
    private final Provider<ServiceErrorHandler> errorHandlerProvider;
    private final Provider<SessionClient> sessionClientProvider;

    /**
     * The parameter order mirrors ElectronicDocumentRepository's constructor. All ten types
     * differ, so a misordered argument in get() fails to compile instead of wiring the wrong
     * dependency.
     */
    public ElectronicDocumentRepositoryFactory(Provider<DocsAuth> networkProvider,
                                               Provider<ElectronicDocumentApi> docsApiProvider,
                                               Provider<ElectronicDocumentMapper> documentMapperProvider,
                                               Provider<ElectronicDocumentPaymentMapper> paymentMapperProvider,
                                               Provider<ElectronicDocumentsFilterMapper> electronicDocumentMapperProvider,
                                               Provider<CreateInvoiceRequestMapper> createInvoiceMapperProvider,
                                               Provider<InvoiceDetailsMapper> invoiceDetailsMapperProvider,
                                               Provider<InvoiceDetailsDocumentMapper> electronicDocumentEntityMapperProvider,
                                               Provider<ServiceErrorHandler> errorHandlerProvider,
                                               Provider<SessionClient> sessionClientProvider) {
        // Providers are only stored here. A null provider is not detected until get() calls it and
        // throws NullPointerException.
        this.networkProvider = networkProvider;
        this.docsApiProvider = docsApiProvider;
        this.documentMapperProvider = documentMapperProvider;
        this.paymentMapperProvider = paymentMapperProvider;
        this.electronicDocumentMapperProvider = electronicDocumentMapperProvider;
        this.createInvoiceMapperProvider = createInvoiceMapperProvider;
        this.invoiceDetailsMapperProvider = invoiceDetailsMapperProvider;
        this.electronicDocumentEntityMapperProvider = electronicDocumentEntityMapperProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.sessionClientProvider = sessionClientProvider;
    }

    public static ElectronicDocumentRepositoryFactory create(Provider<DocsAuth> networkProvider,
                                                             Provider<ElectronicDocumentApi> docsApiProvider,
                                                             Provider<ElectronicDocumentMapper> documentMapperProvider,
                                                             Provider<ElectronicDocumentPaymentMapper> paymentMapperProvider,
                                                             Provider<ElectronicDocumentsFilterMapper> electronicDocumentMapperProvider,
                                                             Provider<CreateInvoiceRequestMapper> createInvoiceMapperProvider,
                                                             Provider<InvoiceDetailsMapper> invoiceDetailsMapperProvider,
                                                             Provider<InvoiceDetailsDocumentMapper> electronicDocumentEntityMapperProvider,
                                                             Provider<ServiceErrorHandler> errorHandlerProvider,
                                                             Provider<SessionClient> sessionClientProvider) {
        // Takes the same arguments in the same order as the constructor and performs no checks of
        // its own.
        return new ElectronicDocumentRepositoryFactory(networkProvider, docsApiProvider, documentMapperProvider, paymentMapperProvider, electronicDocumentMapperProvider, createInvoiceMapperProvider, invoiceDetailsMapperProvider, electronicDocumentEntityMapperProvider, errorHandlerProvider, sessionClientProvider);
    }

    /**
     * Each call builds a new repository and calls get() on all ten providers again. Whether the
     * injected objects are fresh or shared is decided by how those providers are scoped, not by
     * this factory.
     */
    @Override
    public ElectronicDocumentRepository get() {
        return new ElectronicDocumentRepository(
                networkProvider.get(),
                docsApiProvider.get(),
                documentMapperProvider.get(),
                paymentMapperProvider.get(),
                electronicDocumentMapperProvider.get(),
                createInvoiceMapperProvider.get(),
                invoiceDetailsMapperProvider.get(),
                electronicDocumentEntityMapperProvider.get(),
                errorHandlerProvider.get(),
                sessionClientProvider.get());
    }
}
