package ua.renlalix.cb.ui.electronic_reporting_dialog.doc;

import qa.d_2;

import remote.ElectronicReportingClient;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

import vc.a_2;

/**
 * Builds the view model from three providers, resolving each one anew on every get call.
 */
public final class ValviVelDocViewModel_Factory implements d_2<ValviVelDocViewModel> {
  private final a_2<ElectronicReportingClient> clientProvider;

  private final a_2<CompanyEntity> companyEntityProvider;

  private final a_2<ValviVelDocumentEntity> documentEntityProvider;

  public ValviVelDocViewModel_Factory(a_2<ElectronicReportingClient> clientProvider,
      a_2<CompanyEntity> companyEntityProvider,
      a_2<ValviVelDocumentEntity> documentEntityProvider) {
    this.clientProvider = clientProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.documentEntityProvider = documentEntityProvider;
  }

  @Override
  public ValviVelDocViewModel get() {
    return new ValviVelDocViewModel(clientProvider.get(), companyEntityProvider.get(), documentEntityProvider.get());
  }

  public static ValviVelDocViewModel_Factory create(
      a_2<ElectronicReportingClient> clientProvider,
      a_2<CompanyEntity> companyEntityProvider,
      a_2<ValviVelDocumentEntity> documentEntityProvider) {
    return new ValviVelDocViewModel_Factory(clientProvider, companyEntityProvider, documentEntityProvider);
  }

  /**
   * Creates the view model directly from ready values, without going through providers.
   */
  public static ValviVelDocViewModel newInstance(ElectronicReportingClient client,
      CompanyEntity companyEntity, ValviVelDocumentEntity documentEntity) {
    return new ValviVelDocViewModel(client, companyEntity, documentEntity);
  }
}
