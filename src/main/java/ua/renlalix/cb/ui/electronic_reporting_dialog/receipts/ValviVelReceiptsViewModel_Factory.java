/*
 * Builds ValviVelReceiptsViewModel from providers of its client, company and document. get reads
 * all three providers once per call and passes the values to the constructor, so each call returns
 * a new view model. create only wraps the providers in a factory, and newInstance builds a view
 * model from values already at hand without touching any provider.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.receipts;

import reporting.ValviVelClient;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

import javax.inject.Provider;

public final class ValviVelReceiptsViewModel_Factory implements Factory<ValviVelReceiptsViewModel> {
  private final Provider<ValviVelClient> clientProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<ValviVelDocumentEntity> documentEntityProvider;

  public ValviVelReceiptsViewModel_Factory(
      Provider<ValviVelClient> clientProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ValviVelDocumentEntity> documentEntityProvider) {
    this.clientProvider = clientProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.documentEntityProvider = documentEntityProvider;
  }

  @Override
  public ValviVelReceiptsViewModel get() {
    // Arguments go in the constructor's order: client, company, then document.
    return newInstance(clientProvider.get(), companyEntityProvider.get(), documentEntityProvider.get());
  }

  public static ValviVelReceiptsViewModel_Factory create(
      Provider<ValviVelClient> clientProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ValviVelDocumentEntity> documentEntityProvider) {
    return new ValviVelReceiptsViewModel_Factory(clientProvider, companyEntityProvider, documentEntityProvider);
  }

  public static ValviVelReceiptsViewModel newInstance(
      ValviVelClient client, CompanyEntity companyEntity,
      ValviVelDocumentEntity documentEntity) {
    return new ValviVelReceiptsViewModel(client, companyEntity, documentEntity);
  }
}
