/*
 * Dagger-style factory that builds a ValviVelDialogViewModel from four providers. get() reads each
 * provider on every call and passes the values to newInstance, which calls the constructor
 * directly. create wraps the providers, and newInstance serves callers that already hold the
 * values.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import dagger.internal.Factory;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

import javax.inject.Provider;

import reporting.ValviVelClient;

public final class ValviVelDialogViewModel_Factory implements Factory<ValviVelDialogViewModel> {
  /**
   * Providers are stored, not their values, so each get() call can receive values that differ
   * between calls.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ValviVelClient> clientProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<ValviVelDocumentEntity> documentEntityProvider;

  public ValviVelDialogViewModel_Factory(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ValviVelClient> clientProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ValviVelDocumentEntity> documentEntityProvider) {
    this.routerProvider = routerProvider;
    this.clientProvider = clientProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.documentEntityProvider = documentEntityProvider;
  }

  @Override
  public ValviVelDialogViewModel get() {
    // Each provider is read in constructor order, once per call to get().
    return newInstance(
        routerProvider.get(),
        clientProvider.get(),
        companyEntityProvider.get(),
        documentEntityProvider.get());
  }

  public static ValviVelDialogViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ValviVelClient> clientProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<ValviVelDocumentEntity> documentEntityProvider) {
    // Only wraps the given providers; none is read until get() is called.
    return new ValviVelDialogViewModel_Factory(routerProvider, clientProvider, companyEntityProvider, documentEntityProvider);
  }

  public static ValviVelDialogViewModel newInstance(ProfileAccountRouter router,
      ValviVelClient client, CompanyEntity companyEntity,
      ValviVelDocumentEntity documentEntity) {
    // Passes the arguments straight to the constructor with no checks.
    return new ValviVelDialogViewModel(router, client, companyEntity, documentEntity);
  }
}
