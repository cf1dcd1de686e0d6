package ua.renlalix.cb.ui.create_invoice_product;

import app.config.SessionData;

import qa.d_2;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;

import vc.a_2;

import documents.ElectronicDocumentsClient;

/**
 * Injection factory that builds the view model from six providers, calling each provider once per
 * get().
 */
public final class CreateInvoiceProductViewModel_Factory implements d_2<CreateInvoiceProductViewModel> {
  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<SessionData> configProvider;

  private final a_2<CompanyEntity> companyEntityProvider;

  private final a_2<ElectronicDocumentsClient> electronicDocumentsClientProvider;

  private final a_2<InvoiceDetailsDestinationAction> invoiceDetailsDestinationActionProvider;

  private final a_2<InvoiceDetailsEntity> detailsEntityProvider;

  public CreateInvoiceProductViewModel_Factory(a_2<ProfileAccountRouter> routerProvider,
      a_2<SessionData> configProvider, a_2<CompanyEntity> companyEntityProvider,
      a_2<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      a_2<InvoiceDetailsDestinationAction> invoiceDetailsDestinationActionProvider,
      a_2<InvoiceDetailsEntity> detailsEntityProvider) {
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.electronicDocumentsClientProvider = electronicDocumentsClientProvider;
    this.invoiceDetailsDestinationActionProvider = invoiceDetailsDestinationActionProvider;
    this.detailsEntityProvider = detailsEntityProvider;
  }

  public static CreateInvoiceProductViewModel_Factory create(
      a_2<ProfileAccountRouter> routerProvider, a_2<SessionData> configProvider,
      a_2<CompanyEntity> companyEntityProvider,
      a_2<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      a_2<InvoiceDetailsDestinationAction> invoiceDetailsDestinationActionProvider,
      a_2<InvoiceDetailsEntity> detailsEntityProvider) {
    return new CreateInvoiceProductViewModel_Factory(routerProvider, configProvider, companyEntityProvider, electronicDocumentsClientProvider, invoiceDetailsDestinationActionProvider, detailsEntityProvider);
  }

  /**
   * Builds the view model straight from resolved values, skipping the providers.
   */
  public static CreateInvoiceProductViewModel newInstance(ProfileAccountRouter router,
      SessionData config, CompanyEntity companyEntity,
      ElectronicDocumentsClient electronicDocumentsClient,
      InvoiceDetailsDestinationAction invoiceDetailsDestinationAction,
      InvoiceDetailsEntity detailsEntity) {
    return new CreateInvoiceProductViewModel(router, config, companyEntity, electronicDocumentsClient, invoiceDetailsDestinationAction, detailsEntity);
  }

  @Override
  public CreateInvoiceProductViewModel get() {
    // Each get() asks every provider again, so each call may yield a new view model with fresh
    // dependencies.
    return newInstance(routerProvider.get(), configProvider.get(), companyEntityProvider.get(), electronicDocumentsClientProvider.get(), invoiceDetailsDestinationActionProvider.get(), detailsEntityProvider.get());
  }
}
