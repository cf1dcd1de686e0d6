package ua.renlalix.cb.data.network.mappers;

/**
 * Factory for InvoiceSubjectSupplierRequestMapper, built from two providers; each get() call reads
 * both providers again, so the result depends on whether those providers hand back a shared or
 * fresh instance.
 */
public final class InvoiceSubjectSupplierRequestMapper_Factory implements qa.d_2<InvoiceSubjectSupplierRequestMapper> {
  private final vc.a_2<InvoiceAddressRequestMapper> invoiceAddressRequestMapperProvider;

  private final vc.a_2<InvoicePersonSupplierRequestMapper> invoicePersonSupplierRequestMapperProvider;

  public InvoiceSubjectSupplierRequestMapper_Factory(
      vc.a_2<InvoiceAddressRequestMapper> invoiceAddressRequestMapperProvider,
      vc.a_2<InvoicePersonSupplierRequestMapper> invoicePersonSupplierRequestMapperProvider) {
    this.invoiceAddressRequestMapperProvider = invoiceAddressRequestMapperProvider;
    this.invoicePersonSupplierRequestMapperProvider = invoicePersonSupplierRequestMapperProvider;
  }

  @Override
  public InvoiceSubjectSupplierRequestMapper get() {
    // Both dependencies are fetched on every call, so each get() yields a new mapper.
    return newInstance(invoiceAddressRequestMapperProvider.get(), invoicePersonSupplierRequestMapperProvider.get());
  }

  public static InvoiceSubjectSupplierRequestMapper_Factory create(
      vc.a_2<InvoiceAddressRequestMapper> invoiceAddressRequestMapperProvider,
      vc.a_2<InvoicePersonSupplierRequestMapper> invoicePersonSupplierRequestMapperProvider) {
    return new InvoiceSubjectSupplierRequestMapper_Factory(invoiceAddressRequestMapperProvider, invoicePersonSupplierRequestMapperProvider);
  }

  /**
   * Builds the mapper directly, bypassing the providers.
   */
  public static InvoiceSubjectSupplierRequestMapper newInstance(
      InvoiceAddressRequestMapper invoiceAddressRequestMapper,
      InvoicePersonSupplierRequestMapper invoicePersonSupplierRequestMapper) {
    return new InvoiceSubjectSupplierRequestMapper(invoiceAddressRequestMapper, invoicePersonSupplierRequestMapper);
  }
}
