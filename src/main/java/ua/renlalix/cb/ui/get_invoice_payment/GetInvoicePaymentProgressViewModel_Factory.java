package ua.renlalix.cb.ui.get_invoice_payment;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

import qa.d_2;

import api.ElectronicDocumentsClient;

/**
 * Creates the view model from four providers, each read once per get call.
 */
public final class GetInvoicePaymentProgressViewModel_Factory implements d_2<GetInvoicePaymentProgressViewModel> {
  private final a_2<ElectronicDocumentsClient> electronicDocumentsClientProvider;

  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<Company> companyProvider;

  private final a_2<String> documentIdProvider;

  /**
   * The argument order here must match the view model constructor: client, router, company,
   * document id.
   */
  public GetInvoicePaymentProgressViewModel_Factory(
      a_2<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<Company> companyProvider,
      a_2<String> documentIdProvider) {
    this.electronicDocumentsClientProvider = electronicDocumentsClientProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.companyProvider = companyProvider;
    this.documentIdProvider = documentIdProvider;
  }

  @Override
  public GetInvoicePaymentProgressViewModel get() {
    return new GetInvoicePaymentProgressViewModel(
        electronicDocumentsClientProvider.get(), rootRouterProvider.get(), companyProvider.get(), documentIdProvider.get());
  }

  /**
   * Keeps the providers; no view model is built until get is called.
   */
  public static GetInvoicePaymentProgressViewModel_Factory create(
      a_2<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<Company> companyProvider,
      a_2<String> documentIdProvider) {
    return new GetInvoicePaymentProgressViewModel_Factory(
        electronicDocumentsClientProvider, rootRouterProvider, companyProvider, documentIdProvider);
  }

  /**
   * Builds a view model straight from values, bypassing the providers.
   */
  public static GetInvoicePaymentProgressViewModel newInstance(
      ElectronicDocumentsClient electronicDocumentsClient, ProfileAccountRouter rootRouter, Company company, String documentId) {
    return new GetInvoicePaymentProgressViewModel(
        electronicDocumentsClient, rootRouter, company, documentId);
  }
}
