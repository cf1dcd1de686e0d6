/*
 * Creates CreateInvoiceProductViewModel for Dagger dependency injection. One Provider is kept for
 * each constructor argument. get() asks every provider for a value when it is called and passes
 * the values to newInstance in constructor order, so each call builds a new view model. The static
 * create method wraps a set of providers in a factory. The static newInstance builds the view
 * model directly from values that are already available.
 */
package ua.renlalix.cb.ui.create_invoice_product;

import app.config.SessionData;

import dagger.internal.Factory;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;

public final class CreateInvoiceProductViewModel_Factory implements Factory<CreateInvoiceProductViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider;

  private final Provider<InvoiceDetailsDestinationAction> invoiceDetailsDestinationActionProvider;

  /**
   * The InvoiceDetailsEntity supplied here is modified by the view model, which adds and removes
   * its products and overwrites its totals and id.
   */
  private final Provider<InvoiceDetailsEntity> detailsEntityProvider;

  public CreateInvoiceProductViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
      Provider<SessionData> configProvider, Provider<CompanyEntity> companyEntityProvider,
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<InvoiceDetailsDestinationAction> invoiceDetailsDestinationActionProvider,
      Provider<InvoiceDetailsEntity> detailsEntityProvider) {
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.electronicDocumentsClientProvider = electronicDocumentsClientProvider;
    this.invoiceDetailsDestinationActionProvider = invoiceDetailsDestinationActionProvider;
    this.detailsEntityProvider = detailsEntityProvider;
  }

  public static CreateInvoiceProductViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider, Provider<SessionData> configProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider,
      Provider<InvoiceDetailsDestinationAction> invoiceDetailsDestinationActionProvider,
      Provider<InvoiceDetailsEntity> detailsEntityProvider) {
    // Only stores the providers; no provider is queried until get() is called.
    return new CreateInvoiceProductViewModel_Factory(routerProvider, configProvider, companyEntityProvider, electronicDocumentsClientProvider, invoiceDetailsDestinationActionProvider, detailsEntityProvider);
  }

  public static CreateInvoiceProductViewModel newInstance(ProfileAccountRouter router,
      SessionData config, CompanyEntity companyEntity,
      ElectronicDocumentsClient electronicDocumentsClient,
      InvoiceDetailsDestinationAction invoiceDetailsDestinationAction,
      InvoiceDetailsEntity detailsEntity) {
    return new CreateInvoiceProductViewModel(router, config, companyEntity, electronicDocumentsClient, invoiceDetailsDestinationAction, detailsEntity);
  }

  @Override
  public CreateInvoiceProductViewModel get() {
    // Providers are read in constructor parameter order, and nothing is cached here. Whether the
    // dependencies themselves are shared between view models depends on what each provider
    // returns.
    return newInstance(routerProvider.get(), configProvider.get(), companyEntityProvider.get(), electronicDocumentsClientProvider.get(), invoiceDetailsDestinationActionProvider.get(), detailsEntityProvider.get());
  }
}
