/*
 * Dagger factory for SearchInvoiceAgentsViewModel. It holds one Provider per constructor
 * parameter, in the constructor's order, and each get() builds a brand-new ViewModel from fresh
 * provider values. Caching across configuration changes therefore has to come from the
 * ViewModelProvider that calls this factory, not from here.
 */
package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import dagger.internal.Factory;

import app.labels.LabelProvider;
import app.account2.CardAccountSource;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import javax.inject.Provider;
import api.AccountsApi;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsRequest;

public final class SearchInvoiceAgentsViewModel_Factory implements Factory<SearchInvoiceAgentsViewModel> {
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<CardAccountSource> accountsInteractorProvider;

  private final Provider<AccountsApi> accountsClientProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<SearchAgentsRequest> searchAgentsRequestProvider;

  private final Provider<LabelProvider> newPaymentResourcesProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() is called, so providers may
   * be bound before their values exist.
   */
  public SearchInvoiceAgentsViewModel_Factory(Provider<ProfileAccountRouter> rootRouterProvider,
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
   * Static counterpart of the constructor. The argument order must match the field order used by
   * get().
   */
  public static SearchInvoiceAgentsViewModel_Factory create(
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<AccountsApi> accountsClientProvider, Provider<SessionData> configProvider,
      Provider<SearchAgentsRequest> searchAgentsRequestProvider,
      Provider<LabelProvider> newPaymentResourcesProvider) {
    return new SearchInvoiceAgentsViewModel_Factory(rootRouterProvider, companyEntityProvider, accountsInteractorProvider, accountsClientProvider, configProvider, searchAgentsRequestProvider, newPaymentResourcesProvider);
  }

  /**
   * Builds the ViewModel directly from concrete values without any Provider. The parameter order
   * mirrors the SearchInvoiceAgentsViewModel constructor exactly, and swapping two arguments of
   * the same type would compile but wire them wrongly.
   */
  public static SearchInvoiceAgentsViewModel newInstance(ProfileAccountRouter rootRouter,
      CompanyEntity companyEntity, CardAccountSource accountsInteractor, AccountsApi accountsClient,
      SessionData config, SearchAgentsRequest searchAgentsRequest,
      LabelProvider newPaymentResources) {
    return new SearchInvoiceAgentsViewModel(rootRouter, companyEntity, accountsInteractor, accountsClient, config, searchAgentsRequest, newPaymentResources);
  }

  @Override
  public SearchInvoiceAgentsViewModel get() {
    // Calls get() once on each of the seven providers per invocation. Whether two ViewModels share
    // a dependency depends on whether that Provider returns the same instance.
    return newInstance(rootRouterProvider.get(), companyEntityProvider.get(), accountsInteractorProvider.get(), accountsClientProvider.get(), configProvider.get(), searchAgentsRequestProvider.get(), newPaymentResourcesProvider.get());
  }
}
