package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import qa.d_2;
import qa.g_2;

import app.account.FeaRepository;

import ua.renlalix.cb.domain.fetchers.FeaRequestsFetcher;

import vc.a_2;

/**
 * Supplies a new fetcher bound to the repository obtained from the provider on each get call.
 */
public final class SearchCurrencyExchangeModule_ProvideFeaRequestsFetcherFactory implements d_2<FeaRequestsFetcher> {
  private final SearchCurrencyExchangeModule module;

  private final a_2<FeaRepository> feaServiceProvider;

  public SearchCurrencyExchangeModule_ProvideFeaRequestsFetcherFactory(
      SearchCurrencyExchangeModule module, a_2<FeaRepository> feaServiceProvider) {
    this.module = module;
    this.feaServiceProvider = feaServiceProvider;
  }

  @Override
  public FeaRequestsFetcher get() {
    return provideFeaRequestsFetcher(module, feaServiceProvider.get());
  }

  public static SearchCurrencyExchangeModule_ProvideFeaRequestsFetcherFactory create(
      SearchCurrencyExchangeModule module, a_2<FeaRepository> feaServiceProvider) {
    return new SearchCurrencyExchangeModule_ProvideFeaRequestsFetcherFactory(module, feaServiceProvider);
  }

  /**
   * A null fetcher from the module is rejected here with the given message rather than reaching
   * the view model.
   */
  public static FeaRequestsFetcher provideFeaRequestsFetcher(SearchCurrencyExchangeModule instance,
      FeaRepository feaService) {
    return g_2.c(instance.createFeaRequestsFetcher(feaService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
