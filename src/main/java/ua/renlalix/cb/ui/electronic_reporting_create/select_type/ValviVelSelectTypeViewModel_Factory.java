/*
 * Dagger factory for ValviVelSelectTypeViewModel that keeps one provider per constructor argument
 * and builds the view model on demand. get resolves every provider again on each call, so each
 * call returns a new view model holding whatever instances the providers supply at that moment.
 * create wraps the providers, and newInstance calls the constructor directly, the same path get
 * uses.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_type;

import app.navigation2.ProfileAccountRouter;

import nm.CreateRouter;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

import reporting.ValviVelClient;

public final class ValviVelSelectTypeViewModel_Factory implements Factory<ValviVelSelectTypeViewModel> {
  private final Provider<ValviVelClient> valviVelClientProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<CreateRouter> createRouterProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  public ValviVelSelectTypeViewModel_Factory(
      Provider<ValviVelClient> valviVelClientProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<CreateRouter> createRouterProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    this.valviVelClientProvider = valviVelClientProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.createRouterProvider = createRouterProvider;
    this.companyEntityProvider = companyEntityProvider;
  }

  @Override
  public ValviVelSelectTypeViewModel get() {
    // Arguments are pulled in constructor order: client, root router, create router, company.
    return newInstance(valviVelClientProvider.get(), rootRouterProvider.get(), createRouterProvider.get(), companyEntityProvider.get());
  }

  public static ValviVelSelectTypeViewModel_Factory create(
      Provider<ValviVelClient> valviVelClientProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<CreateRouter> createRouterProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    return new ValviVelSelectTypeViewModel_Factory(valviVelClientProvider, rootRouterProvider, createRouterProvider, companyEntityProvider);
  }

  /**
   * Usable without providers when the arguments are already at hand.
   */
  public static ValviVelSelectTypeViewModel newInstance(
      ValviVelClient valviVelClient, ProfileAccountRouter rootRouter,
      CreateRouter createRouter, CompanyEntity companyEntity) {
    return new ValviVelSelectTypeViewModel(valviVelClient, rootRouter, createRouter, companyEntity);
  }
}
