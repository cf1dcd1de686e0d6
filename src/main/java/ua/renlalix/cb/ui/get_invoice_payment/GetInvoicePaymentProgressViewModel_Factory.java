/*
 * Dagger factory for GetInvoicePaymentProgressViewModel. On each get call it reads all four
 * providers and builds a new view model from the values, so no instance is shared by the factory
 * itself. The create method only wraps providers into a factory. newInstance skips providers and
 * builds the view model straight from values already in hand. The argument order must match the
 * view model's constructor: documents client, router, company, then document id. Reordering the
 * constructor parameters without updating the call in get would break the build, or swap
 * same-typed values.
 */
package ua.renlalix.cb.ui.get_invoice_payment;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

import dagger.internal.Factory;

import documents.ElectronicDocumentsClient;

public final class GetInvoicePaymentProgressViewModel_Factory implements Factory<GetInvoicePaymentProgressViewModel> {
  private final Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<Company> companyProvider;

  private final Provider<String> documentIdProvider;

  public GetInvoicePaymentProgressViewModel_Factory(
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<Company> companyProvider,
      Provider<String> documentIdProvider) {
    this.electronicDocumentsClientProvider = electronicDocumentsClientProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.companyProvider = companyProvider;
    this.documentIdProvider = documentIdProvider;
  }

  @Override
  public GetInvoicePaymentProgressViewModel get() {
    // Each provider is read once per call, in argument order, so every view model gets freshly
    // obtained dependencies.
    return new GetInvoicePaymentProgressViewModel(
        electronicDocumentsClientProvider.get(), rootRouterProvider.get(), companyProvider.get(), documentIdProvider.get());
  }

  public static GetInvoicePaymentProgressViewModel_Factory create(
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<Company> companyProvider,
      Provider<String> documentIdProvider) {
    return new GetInvoicePaymentProgressViewModel_Factory(
        electronicDocumentsClientProvider, rootRouterProvider, companyProvider, documentIdProvider);
  }

  /**
   * Builds the view model from given values without touching any provider. This class sits in the
   * same package, so it can reach the package-private constructor.
   */
  public static GetInvoicePaymentProgressViewModel newInstance(
      ElectronicDocumentsClient electronicDocumentsClient, ProfileAccountRouter rootRouter, Company company, String documentId) {
    return new GetInvoicePaymentProgressViewModel(
        electronicDocumentsClient, rootRouter, company, documentId);
  }
}
