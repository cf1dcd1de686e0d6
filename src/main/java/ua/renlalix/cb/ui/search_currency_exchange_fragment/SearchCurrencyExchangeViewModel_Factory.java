/*
 * Builds SearchCurrencyExchangeViewModel from four providers, one per constructor argument. get()
 * takes a fresh value from each provider and calls the static newInstance. create and newInstance
 * let callers build the factory or the view model directly.
 */
package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import payments.PaymentsClient;

import app.navigation2.ProfileAccountRouter;

import dagger.internal.Factory;

import ua.renlalix.cb.domain.fetchers.FeaRequestsFetcher;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class SearchCurrencyExchangeViewModel_Factory implements Factory<SearchCurrencyExchangeViewModel> {
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<Company> companyProvider;

  private final Provider<FeaRequestsFetcher> feaRequestsFetcherProvider;

  private final Provider<PaymentsClient> feaPaymentsClientProvider;

  public SearchCurrencyExchangeViewModel_Factory(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<Company> companyProvider,
      Provider<FeaRequestsFetcher> feaRequestsFetcherProvider,
      Provider<PaymentsClient> feaPaymentsClientProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.companyProvider = companyProvider;
    this.feaRequestsFetcherProvider = feaRequestsFetcherProvider;
    this.feaPaymentsClientProvider = feaPaymentsClientProvider;
  }

  @Override
  public SearchCurrencyExchangeViewModel get() {
    // The providers are read in the constructor's parameter order each time get() runs, so each
    // view model gets whatever its providers return at that moment.
    return newInstance(rootRouterProvider.get(), companyProvider.get(), feaRequestsFetcherProvider.get(), feaPaymentsClientProvider.get());
  }

  public static SearchCurrencyExchangeViewModel_Factory create(
      Provider<ProfileAccountRouter> rootRouterProvider, Provider<Company> companyProvider,
      Provider<FeaRequestsFetcher> feaRequestsFetcherProvider,
      Provider<PaymentsClient> feaPaymentsClientProvider) {
    return new SearchCurrencyExchangeViewModel_Factory(rootRouterProvider, companyProvider, feaRequestsFetcherProvider, feaPaymentsClientProvider);
  }

  /**
   * The router is passed to the constructor as the router the view model's parent class receives.
   */
  public static SearchCurrencyExchangeViewModel newInstance(ProfileAccountRouter rootRouter,
      Company company, FeaRequestsFetcher feaRequestsFetcher,
      PaymentsClient feaPaymentsClient) {
    return new SearchCurrencyExchangeViewModel(rootRouter, company, feaRequestsFetcher, feaPaymentsClient);
  }
}
