/*
 * Dagger factory that builds CreateInvoiceDetailsViewModel from eight providers. One
 * ElectronicDocumentsClient provider feeds both client parameters, and get() asks it twice.
 * Whether the two arguments are the same object therefore depends on how that provider is scoped.
 * newInstance does the actual construction and can be called directly with ready-made
 * dependencies.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import app.account.Privat24Api;
import app.navigation2.ProfileAccountRouter;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.UserEntity;

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;

public final class CreateInvoiceDetailsViewModel_Factory implements Factory<CreateInvoiceDetailsViewModel> {
  /**
   * Used for both the client and the electronicDocumentsClient constructor parameters.
   */
  private final Provider<ElectronicDocumentsClient> clientAndElectronicDocumentsClientProvider;

  /**
   * The user's getFio value becomes the default supplier member name in the view model.
   */
  private final Provider<UserEntity> userEntityProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  /**
   * Decides in nextStep whether the form may advance.
   */
  private final Provider<InvoiceDetailsValidator> createInvoiceDetailsValidatorProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  /**
   * Supplies the CREATE, EDIT or COPY choice that decides whether the view model starts blank or
   * loads a document.
   */
  private final Provider<InvoiceDetailsDestinationAction> invoiceDetailsDestinationActionProvider;

  /**
   * Company whose name and EDRPOU fill the supplier side of the invoice.
   */
  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<ViewModelData> viewModelDataProvider;

  /**
   * Only stores the providers; none of them is queried until get().
   */
  public CreateInvoiceDetailsViewModel_Factory(
      Provider<ElectronicDocumentsClient> clientAndElectronicDocumentsClientProvider,
      Provider<UserEntity> userEntityProvider, Provider<Privat24Api> privat24ServiceProvider,
      Provider<InvoiceDetailsValidator> createInvoiceDetailsValidatorProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<InvoiceDetailsDestinationAction> invoiceDetailsDestinationActionProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ViewModelData> viewModelDataProvider) {
    this.clientAndElectronicDocumentsClientProvider = clientAndElectronicDocumentsClientProvider;
    this.userEntityProvider = userEntityProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.createInvoiceDetailsValidatorProvider = createInvoiceDetailsValidatorProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.invoiceDetailsDestinationActionProvider = invoiceDetailsDestinationActionProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.viewModelDataProvider = viewModelDataProvider;
  }

  /**
   * Static creator that does the same as calling the constructor.
   */
  public static CreateInvoiceDetailsViewModel_Factory create(
      Provider<ElectronicDocumentsClient> clientAndElectronicDocumentsClientProvider,
      Provider<UserEntity> userEntityProvider, Provider<Privat24Api> privat24ServiceProvider,
      Provider<InvoiceDetailsValidator> createInvoiceDetailsValidatorProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<InvoiceDetailsDestinationAction> invoiceDetailsDestinationActionProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ViewModelData> viewModelDataProvider) {
    return new CreateInvoiceDetailsViewModel_Factory(clientAndElectronicDocumentsClientProvider, userEntityProvider, privat24ServiceProvider, createInvoiceDetailsValidatorProvider, rootRouterProvider, invoiceDetailsDestinationActionProvider, companyEntityProvider, viewModelDataProvider);
  }

  /**
   * viewModelData is typed as Object and cast back, so passing anything other than a ViewModelData
   * throws ClassCastException.
   */
  public static CreateInvoiceDetailsViewModel newInstance(
      ElectronicDocumentsClient client, UserEntity userEntity, Privat24Api privat24Service,
      ElectronicDocumentsClient electronicDocumentsClient,
      InvoiceDetailsValidator createInvoiceDetailsValidator, ProfileAccountRouter rootRouter,
      InvoiceDetailsDestinationAction invoiceDetailsDestinationAction,
      CompanyEntity companyEntity, Object viewModelData) {
    return new CreateInvoiceDetailsViewModel(client, userEntity, privat24Service, electronicDocumentsClient, createInvoiceDetailsValidator, rootRouter, invoiceDetailsDestinationAction, companyEntity, (ViewModelData) viewModelData);
  }

  @Override
  public CreateInvoiceDetailsViewModel get() {
    // Each call asks every provider in constructor order and builds a new view model; this class
    // caches nothing.
    return newInstance(clientAndElectronicDocumentsClientProvider.get(), userEntityProvider.get(), privat24ServiceProvider.get(), clientAndElectronicDocumentsClientProvider.get(), createInvoiceDetailsValidatorProvider.get(), rootRouterProvider.get(), invoiceDetailsDestinationActionProvider.get(), companyEntityProvider.get(), viewModelDataProvider.get());
  }
}
