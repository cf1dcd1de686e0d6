/*
 * Dagger factory for CreateInvoiceRequestMapper. It holds one Provider per sub-mapper and resolves
 * all four only when get is called. create wires the Providers in, get builds a new mapper each
 * time, and newInstance builds one from sub-mappers that are already resolved. In every call the
 * arguments follow the mapper constructor's order: title, supplier, recipient, service list.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateInvoiceRequestMapper_Factory implements Factory<CreateInvoiceRequestMapper> {
  /**
   * Providers are stored instead of instances, so each dependency is looked up at the time get
   * runs.
   */
  private final Provider<InvoiceDocumentTitleRequestMapper> invoiceDocumentTitleRequestMapperProvider;

  private final Provider<InvoiceSubjectSupplierRequestMapper> invoiceSubjectSupplierRequestMapperProvider;

  private final Provider<InvoiceSubjectRecipientRequestMapper> invoiceSubjectRecipientRequestMapperProvider;

  private final Provider<InvoiceServiceListRequestMapper> invoiceServiceListRequestMapperProvider;

  public CreateInvoiceRequestMapper_Factory(
      Provider<InvoiceDocumentTitleRequestMapper> invoiceDocumentTitleRequestMapperProvider,
      Provider<InvoiceSubjectSupplierRequestMapper> invoiceSubjectSupplierRequestMapperProvider,
      Provider<InvoiceSubjectRecipientRequestMapper> invoiceSubjectRecipientRequestMapperProvider,
      Provider<InvoiceServiceListRequestMapper> invoiceServiceListRequestMapperProvider) {
    this.invoiceDocumentTitleRequestMapperProvider = invoiceDocumentTitleRequestMapperProvider;
    this.invoiceSubjectSupplierRequestMapperProvider = invoiceSubjectSupplierRequestMapperProvider;
    this.invoiceSubjectRecipientRequestMapperProvider = invoiceSubjectRecipientRequestMapperProvider;
    this.invoiceServiceListRequestMapperProvider = invoiceServiceListRequestMapperProvider;
  }

  @Override
  public CreateInvoiceRequestMapper get() {
    // Every Provider is asked again on each call, so whether built mappers share sub-mappers
    // depends on how those Providers are scoped.
    return newInstance(invoiceDocumentTitleRequestMapperProvider.get(), invoiceSubjectSupplierRequestMapperProvider.get(), invoiceSubjectRecipientRequestMapperProvider.get(), invoiceServiceListRequestMapperProvider.get());
  }

  public static CreateInvoiceRequestMapper_Factory create(
      Provider<InvoiceDocumentTitleRequestMapper> invoiceDocumentTitleRequestMapperProvider,
      Provider<InvoiceSubjectSupplierRequestMapper> invoiceSubjectSupplierRequestMapperProvider,
      Provider<InvoiceSubjectRecipientRequestMapper> invoiceSubjectRecipientRequestMapperProvider,
      Provider<InvoiceServiceListRequestMapper> invoiceServiceListRequestMapperProvider) {
    // Returns a new factory on each call; nothing is cached here.
    return new CreateInvoiceRequestMapper_Factory(invoiceDocumentTitleRequestMapperProvider, invoiceSubjectSupplierRequestMapperProvider, invoiceSubjectRecipientRequestMapperProvider, invoiceServiceListRequestMapperProvider);
  }

  public static CreateInvoiceRequestMapper newInstance(
      InvoiceDocumentTitleRequestMapper invoiceDocumentTitleRequestMapper,
      InvoiceSubjectSupplierRequestMapper invoiceSubjectSupplierRequestMapper,
      InvoiceSubjectRecipientRequestMapper invoiceSubjectRecipientRequestMapper,
      InvoiceServiceListRequestMapper invoiceServiceListRequestMapper) {
    // Passes the four mappers straight to the constructor without null checks.
    return new CreateInvoiceRequestMapper(invoiceDocumentTitleRequestMapper, invoiceSubjectSupplierRequestMapper, invoiceSubjectRecipientRequestMapper, invoiceServiceListRequestMapper);
  }
}
