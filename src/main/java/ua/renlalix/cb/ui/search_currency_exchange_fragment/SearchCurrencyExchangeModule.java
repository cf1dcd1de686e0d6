/*
 * Builds the fetcher that the currency exchange search pages through, backed by the given
 * repository.
 */
package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import app.account.FeaRepository;

import ua.renlalix.cb.domain.fetchers.FeaRequestsFetcher;

public class SearchCurrencyExchangeModule {

    FeaRequestsFetcher createFeaRequestsFetcher(FeaRepository feaService) {
        return new FeaRequestsFetcher(feaService);
    }

}
