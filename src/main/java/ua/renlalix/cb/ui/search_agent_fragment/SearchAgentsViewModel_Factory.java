/*
 * Dagger factory for SearchAgentsViewModel. It keeps seven providers, and get() takes one value
 * from each and builds a new view model through newInstance. Arguments are passed by position, so
 * their order must match the SearchAgentsViewModel constructor exactly.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import app.labels.LabelProvider;

import app.config.SessionData;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

import app.account2.CardAccountSource;

import api.AccountsApi;

import ua.renlalix.cb.core.entity.CompanyEntity;

public final class SearchAgentsViewModel_Factory implements Factory<SearchAgentsViewModel> {
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<CardAccountSource> accountsInteractorProvider;

  private final Provider<AccountsApi> accountsClientProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<SearchAgentsRequest> searchAgentsRequestProvider;

  private final Provider<LabelProvider> newPaymentResourcesProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public SearchAgentsViewModel_Factory(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<AccountsApi> accountsClientProvider, Provider<SessionData> configProvider,
      Provider<SearchAgentsRequest> searchAgentsRequestProvider,
      Provider<LabelProvider> newPaymentResourcesProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
    this.accountsClientProvider = accountsClientProvider;
    this.configProvider = configProvider;
    this.searchAgentsRequestProvider = searchAgentsRequestProvider;
    this.newPaymentResourcesProvider = newPaymentResourcesProvider;
  }

  /**
   * Calls every provider again on each call, so whether a dependency is shared between view models
   * depends on how its provider is scoped.
   */
  @Override
  public SearchAgentsViewModel get() {
    return newInstance(rootRouterProvider.get(), companyEntityProvider.get(), accountsInteractorProvider.get(), accountsClientProvider.get(), configProvider.get(), searchAgentsRequestProvider.get(), newPaymentResourcesProvider.get());
  }

  /**
   * Static entry point that wraps the same seven providers in a new factory.
   */
  public static SearchAgentsViewModel_Factory create(
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<AccountsApi> accountsClientProvider, Provider<SessionData> configProvider,
      Provider<SearchAgentsRequest> searchAgentsRequestProvider,
      Provider<LabelProvider> newPaymentResourcesProvider) {
    return new SearchAgentsViewModel_Factory(rootRouterProvider, companyEntityProvider, accountsInteractorProvider, accountsClientProvider, configProvider, searchAgentsRequestProvider, newPaymentResourcesProvider);
  }

  /**
   * Builds the view model directly from values the caller already has, skipping the providers;
   * get() funnels through here as well.
   */
  public static SearchAgentsViewModel newInstance(ProfileAccountRouter rootRouter,
      CompanyEntity companyEntity, CardAccountSource accountsInteractor, AccountsApi accountsClient,
      SessionData config, SearchAgentsRequest searchAgentsRequest,
      LabelProvider newPaymentResources) {
    return new SearchAgentsViewModel(rootRouter, companyEntity, accountsInteractor, accountsClient, config, searchAgentsRequest, newPaymentResources);
  }
}
