/*
 * Dagger factory for ValviVelCreateViewModel that holds one Provider per constructor argument and
 * resolves all seven on each get. Every call therefore builds a new view model with freshly
 * provided values. create wraps the providers in a factory. newInstance calls the constructor
 * directly for callers that already hold resolved values.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;

import reporting.ValviVelClient;

import app.navigation2.ProfileAccountRouter;

import app.dialog.StringInputCallback;

import app.util.Maybe;

import reportingnavigation.ValviVelRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValviVelCreateViewModel_Factory
    implements Factory<ValviVelCreateViewModel> {
  /**
   * Providers are stored instead of values so each get resolves them anew; whether a Provider
   * returns a shared instance depends on its binding's scope.
   */
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<ValviVelRouter> routerProvider;

  private final Provider<ValviVelClient> valviVelClientProvider;

  private final Provider<StringInputCallback> refreshJournalEventPipelinesProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<Maybe<ValviVelDocumentEntity>> documentEntityOptionalProvider;

  private final Provider<Maybe<ValviVelDocumentTypeEntity>> documentTypeEntityOptionalProvider;

  public ValviVelCreateViewModel_Factory(
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<ValviVelRouter> routerProvider,
      Provider<ValviVelClient> valviVelClientProvider,
      Provider<StringInputCallback> refreshJournalEventPipelinesProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<Maybe<ValviVelDocumentEntity>> documentEntityOptionalProvider,
      Provider<Maybe<ValviVelDocumentTypeEntity>> documentTypeEntityOptionalProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.routerProvider = routerProvider;
    this.valviVelClientProvider = valviVelClientProvider;
    this.refreshJournalEventPipelinesProvider = refreshJournalEventPipelinesProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.documentEntityOptionalProvider = documentEntityOptionalProvider;
    this.documentTypeEntityOptionalProvider = documentTypeEntityOptionalProvider;
  }

  /**
   * Takes the providers in the same order as the constructor; that order must match the view
   * model's parameters whenever one is added or removed.
   */
  public static ValviVelCreateViewModel_Factory create(
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<ValviVelRouter> routerProvider,
      Provider<ValviVelClient> valviVelClientProvider,
      Provider<StringInputCallback> refreshJournalEventPipelinesProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<Maybe<ValviVelDocumentEntity>> documentEntityOptionalProvider,
      Provider<Maybe<ValviVelDocumentTypeEntity>> documentTypeEntityOptionalProvider) {
    return new ValviVelCreateViewModel_Factory(rootRouterProvider, routerProvider, valviVelClientProvider, refreshJournalEventPipelinesProvider, companyEntityProvider, documentEntityOptionalProvider, documentTypeEntityOptionalProvider);
  }

  public static ValviVelCreateViewModel newInstance(ProfileAccountRouter rootRouter,
      ValviVelRouter router, ValviVelClient valviVelClient,
      StringInputCallback refreshJournalEventPipelines, CompanyEntity companyEntity,
      Maybe<ValviVelDocumentEntity> documentEntityOptional,
      Maybe<ValviVelDocumentTypeEntity> documentTypeEntityOptional) {
    return new ValviVelCreateViewModel(rootRouter, router, valviVelClient, refreshJournalEventPipelines, companyEntity, documentEntityOptional, documentTypeEntityOptional);
  }

  @Override
  public ValviVelCreateViewModel get() {
    // Arguments are resolved in constructor order; if any Provider throws, the build stops before
    // a view model exists.
    return newInstance(rootRouterProvider.get(), routerProvider.get(), valviVelClientProvider.get(), refreshJournalEventPipelinesProvider.get(), companyEntityProvider.get(), documentEntityOptionalProvider.get(), documentTypeEntityOptionalProvider.get());
  }
}
