/*
 * Builds the view model from four providers: each get asks every provider for a value and passes
 * them in constructor order, which is router, client, company, document.
 */
package ua.renlalix.cb.ui.electronic_reporting_edit;

import dagger.internal.Factory;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

import javax.inject.Provider;

import reporting.ValviVelClient;

public final class ValviVelEditViewModel_Factory implements Factory<ValviVelEditViewModel> {
  /**
   * Providers are held instead of values, so nothing is resolved until get is called.
   */
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<ValviVelClient> valviVelClientProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<ValviVelDocumentEntity> documentEntityProvider;

  public ValviVelEditViewModel_Factory(
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<ValviVelClient> valviVelClientProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ValviVelDocumentEntity> documentEntityProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.valviVelClientProvider = valviVelClientProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.documentEntityProvider = documentEntityProvider;
  }

  @Override
  public ValviVelEditViewModel get() {
    // Each call builds a new view model.
    return newInstance(rootRouterProvider.get(), valviVelClientProvider.get(), companyEntityProvider.get(), documentEntityProvider.get());
  }

  /**
   * create only wraps the providers and resolves none of them.
   */
  public static ValviVelEditViewModel_Factory create(
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<ValviVelClient> valviVelClientProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ValviVelDocumentEntity> documentEntityProvider) {
    return new ValviVelEditViewModel_Factory(rootRouterProvider, valviVelClientProvider, companyEntityProvider, documentEntityProvider);
  }

  /**
   * Constructs the view model directly from values the caller already holds, without going through
   * providers.
   */
  public static ValviVelEditViewModel newInstance(ProfileAccountRouter rootRouter,
      ValviVelClient valviVelClient, CompanyEntity companyEntity,
      ValviVelDocumentEntity documentEntity) {
    return new ValviVelEditViewModel(rootRouter, valviVelClient, companyEntity, documentEntity);
  }
}
