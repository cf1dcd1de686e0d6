package ua.renlalix.cb.ui.electronic_reporting_create.select_type;

import app.navigation2.ProfileAccountRouter;

import nm.CreateRouter;

import qa.d_2;

import ua.renlalix.cb.core.entity.CompanyEntity;

import vc.a_2;

import xf.ValviVelClient;

/**
 * Builds the select-type view model from four providers; each get() draws fresh values from them
 * and creates a new instance.
 */
public final class ValviVelSelectTypeViewModel_Factory implements d_2<ValviVelSelectTypeViewModel> {
  private final a_2<ValviVelClient> valviVelClientProvider;

  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<CreateRouter> createRouterProvider;

  private final a_2<CompanyEntity> companyEntityProvider;

  public ValviVelSelectTypeViewModel_Factory(
      a_2<ValviVelClient> valviVelClientProvider,
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<CreateRouter> createRouterProvider,
      a_2<CompanyEntity> companyEntityProvider) {
    this.valviVelClientProvider = valviVelClientProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.createRouterProvider = createRouterProvider;
    this.companyEntityProvider = companyEntityProvider;
  }

  @Override
  public ValviVelSelectTypeViewModel get() {
    // Providers are read in constructor order: client, root router, create router, company;
    // reordering the arguments would swap same-typed parameters silently only if types matched,
    // otherwise fails to compile.
    return newInstance(valviVelClientProvider.get(), rootRouterProvider.get(), createRouterProvider.get(), companyEntityProvider.get());
  }

  public static ValviVelSelectTypeViewModel_Factory create(
      a_2<ValviVelClient> valviVelClientProvider,
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<CreateRouter> createRouterProvider,
      a_2<CompanyEntity> companyEntityProvider) {
    return new ValviVelSelectTypeViewModel_Factory(valviVelClientProvider, rootRouterProvider, createRouterProvider, companyEntityProvider);
  }

  /**
   * Lets callers build the view model directly from resolved dependencies without going through
   * providers.
   */
  public static ValviVelSelectTypeViewModel newInstance(
      ValviVelClient valviVelClient, ProfileAccountRouter rootRouter,
      CreateRouter createRouter, CompanyEntity companyEntity) {
    return new ValviVelSelectTypeViewModel(valviVelClient, rootRouter, createRouter, companyEntity);
  }
}
