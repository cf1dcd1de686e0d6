package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import fea.FeaPaymentsClient;

import app.navigation2.ProfileAccountRouter;

import qa.d_2;

import ua.renlalix.cb.domain.fetchers.FeaRequestsFetcher;
import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

/**
 * Creates the view model, pulling one instance from each provider per get call.
 */
public final class SearchCurrencyExchangeViewModel_Factory implements d_2<SearchCurrencyExchangeViewModel> {
  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<Company> companyProvider;

  private final a_2<FeaRequestsFetcher> feaRequestsFetcherProvider;

  private final a_2<FeaPaymentsClient> feaPaymentsClientProvider;

  public SearchCurrencyExchangeViewModel_Factory(a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<Company> companyProvider,
      a_2<FeaRequestsFetcher> feaRequestsFetcherProvider,
      a_2<FeaPaymentsClient> feaPaymentsClientProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.companyProvider = companyProvider;
    this.feaRequestsFetcherProvider = feaRequestsFetcherProvider;
    this.feaPaymentsClientProvider = feaPaymentsClientProvider;
  }

  @Override
  public SearchCurrencyExchangeViewModel get() {
    // Argument order must match the view model constructor: router, company, fetcher, payments
    // client.
    return newInstance(rootRouterProvider.get(), companyProvider.get(), feaRequestsFetcherProvider.get(), feaPaymentsClientProvider.get());
  }

  public static SearchCurrencyExchangeViewModel_Factory create(
      a_2<ProfileAccountRouter> rootRouterProvider, a_2<Company> companyProvider,
      a_2<FeaRequestsFetcher> feaRequestsFetcherProvider,
      a_2<FeaPaymentsClient> feaPaymentsClientProvider) {
    return new SearchCurrencyExchangeViewModel_Factory(rootRouterProvider, companyProvider, feaRequestsFetcherProvider, feaPaymentsClientProvider);
  }

  public static SearchCurrencyExchangeViewModel newInstance(ProfileAccountRouter rootRouter,
      Company company, FeaRequestsFetcher feaRequestsFetcher,
      FeaPaymentsClient feaPaymentsClient) {
    return new SearchCurrencyExchangeViewModel(rootRouter, company, feaRequestsFetcher, feaPaymentsClient);
  }
}
