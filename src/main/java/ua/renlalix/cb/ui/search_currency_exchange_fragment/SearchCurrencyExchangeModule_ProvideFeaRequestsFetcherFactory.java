/*
 * Factory that builds a new fetcher from the module each time it is asked for one. get() pulls the
 * current repository from its provider and passes it to the static provideFeaRequestsFetcher. That
 * method refuses a null fetcher.
 */
package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.account.FeaRepository;

import ua.renlalix.cb.domain.fetchers.FeaRequestsFetcher;

import javax.inject.Provider;

public final class SearchCurrencyExchangeModule_ProvideFeaRequestsFetcherFactory implements Factory<FeaRequestsFetcher> {
  private final SearchCurrencyExchangeModule module;

  private final Provider<FeaRepository> feaServiceProvider;

  public SearchCurrencyExchangeModule_ProvideFeaRequestsFetcherFactory(
      SearchCurrencyExchangeModule module, Provider<FeaRepository> feaServiceProvider) {
    this.module = module;
    this.feaServiceProvider = feaServiceProvider;
  }

  @Override
  public FeaRequestsFetcher get() {
    // No caching is done here. Each call to get() builds a separate fetcher.
    return provideFeaRequestsFetcher(module, feaServiceProvider.get());
  }

  public static SearchCurrencyExchangeModule_ProvideFeaRequestsFetcherFactory create(
      SearchCurrencyExchangeModule module, Provider<FeaRepository> feaServiceProvider) {
    return new SearchCurrencyExchangeModule_ProvideFeaRequestsFetcherFactory(module, feaServiceProvider);
  }

  public static FeaRequestsFetcher provideFeaRequestsFetcher(SearchCurrencyExchangeModule instance,
      FeaRepository feaService) {
    // A null from the module fails at once with this message instead of reaching the view model.
    return Preconditions.checkNotNull(instance.createFeaRequestsFetcher(feaService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
