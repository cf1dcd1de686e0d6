/*
 * Dagger factory that assembles an InvoiceSubjectSupplierRequestMapper from an address request
 * mapper and a person supplier request mapper. The constructor stores the two providers. Each get
 * call then asks both providers for an instance and passes them to newInstance, so the providers'
 * own scoping decides whether those dependencies are shared or fresh.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvoiceSubjectSupplierRequestMapper_Factory implements Factory<InvoiceSubjectSupplierRequestMapper> {
  private final Provider<InvoiceAddressRequestMapper> invoiceAddressRequestMapperProvider;

  private final Provider<InvoicePersonSupplierRequestMapper> invoicePersonSupplierRequestMapperProvider;

  public InvoiceSubjectSupplierRequestMapper_Factory(
      Provider<InvoiceAddressRequestMapper> invoiceAddressRequestMapperProvider,
      Provider<InvoicePersonSupplierRequestMapper> invoicePersonSupplierRequestMapperProvider) {
    this.invoiceAddressRequestMapperProvider = invoiceAddressRequestMapperProvider;
    this.invoicePersonSupplierRequestMapperProvider = invoicePersonSupplierRequestMapperProvider;
  }

  @Override
  public InvoiceSubjectSupplierRequestMapper get() {
    // The providers are queried in the order the mapper's constructor takes its arguments: address
    // first, then person supplier.
    return newInstance(invoiceAddressRequestMapperProvider.get(), invoicePersonSupplierRequestMapperProvider.get());
  }

  public static InvoiceSubjectSupplierRequestMapper_Factory create(
      Provider<InvoiceAddressRequestMapper> invoiceAddressRequestMapperProvider,
      Provider<InvoicePersonSupplierRequestMapper> invoicePersonSupplierRequestMapperProvider) {
    return new InvoiceSubjectSupplierRequestMapper_Factory(invoiceAddressRequestMapperProvider, invoicePersonSupplierRequestMapperProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the mapper directly, without providers.
   */
  public static InvoiceSubjectSupplierRequestMapper newInstance(
      InvoiceAddressRequestMapper invoiceAddressRequestMapper,
      InvoicePersonSupplierRequestMapper invoicePersonSupplierRequestMapper) {
    return new InvoiceSubjectSupplierRequestMapper(invoiceAddressRequestMapper, invoicePersonSupplierRequestMapper);
  }
}
