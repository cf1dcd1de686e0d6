/*
 * Builds ValviVelDocViewModel instances from three providers, for the client, the company entity
 * and the document entity. get asks each provider again on every call, so whether those
 * dependencies are shared depends on how the providers are bound. create wraps providers in a
 * factory, and newInstance builds a view model from values already at hand.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.doc;

import dagger.internal.Factory;

import reporting.ValviVelClient;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

import javax.inject.Provider;

public final class ValviVelDocViewModel_Factory implements Factory<ValviVelDocViewModel> {
  /**
   * Kept as providers so that nothing is resolved until get is called.
   */
  private final Provider<ValviVelClient> clientProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<ValviVelDocumentEntity> documentEntityProvider;

  public ValviVelDocViewModel_Factory(Provider<ValviVelClient> clientProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ValviVelDocumentEntity> documentEntityProvider) {
    this.clientProvider = clientProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.documentEntityProvider = documentEntityProvider;
  }

  @Override
  public ValviVelDocViewModel get() {
    // Arguments follow the constructor's order: client, company entity, document entity.
    return new ValviVelDocViewModel(clientProvider.get(), companyEntityProvider.get(), documentEntityProvider.get());
  }

  public static ValviVelDocViewModel_Factory create(
      Provider<ValviVelClient> clientProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ValviVelDocumentEntity> documentEntityProvider) {
    return new ValviVelDocViewModel_Factory(clientProvider, companyEntityProvider, documentEntityProvider);
  }

  public static ValviVelDocViewModel newInstance(ValviVelClient client,
      CompanyEntity companyEntity, ValviVelDocumentEntity documentEntity) {
    return new ValviVelDocViewModel(client, companyEntity, documentEntity);
  }
}
