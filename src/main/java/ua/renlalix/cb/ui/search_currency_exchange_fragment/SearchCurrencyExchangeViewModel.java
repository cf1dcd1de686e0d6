package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fea.FeaPaymentsClient;

import java.util.List;

import logging.Logger;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.domain.fetchers.FeaRequestsFetcher;
import ua.renlalix.cb.domain.models.PaymentTypeSearch;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.search_fragment.SearchViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

import ub.p_2;

import xb.a_2;

public class SearchCurrencyExchangeViewModel extends SearchViewModel<ExchangeRequest> {

    private final MutableLiveData<ViewState> loadNetworkState = new MutableLiveData<>();
    private final Company company;
    private final FeaRequestsFetcher feaRequestsFetcher;
    private final FeaPaymentsClient feaPaymentsClient;
    private FeaExchangeRatesEntity ratesEntity;

    public SearchCurrencyExchangeViewModel(ProfileAccountRouter router, Company company,
                                           FeaRequestsFetcher feaRequestsFetcher,
                                           FeaPaymentsClient feaPaymentsClient) {
        super(router);
        this.company = company;
        this.feaRequestsFetcher = feaRequestsFetcher;
        this.feaPaymentsClient = feaPaymentsClient;
        // The fetcher is set up for search-type paging once, before any source is requested.
        feaRequestsFetcher.setPaymentType(new PaymentTypeSearch());
    }

    public Company getCompany() {
        return company;
    }

    @Override
    protected p_2<List<ExchangeRequest>> getDefaultSource() {
        feaRequestsFetcher.reset();
        return super.getDefaultSource();
    }

    @Override
    protected p_2<List<ExchangeRequest>> getSearchSource(String searchQuery) {
        // Reset precedes setting the query so paging restarts from the first page for the new
        // term.
        feaRequestsFetcher.reset();
        feaRequestsFetcher.setSearchData(searchQuery);
        return feaRequestsFetcher.next().G0();
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Rates load once at init; until they arrive getRatesEntity returns null, and errors are
        // only logged.
        untilCleared(feaPaymentsClient.getExchangeRates()
                .H(sc.a_2.c())
                .w(a_2.a())
                .F(entity -> ratesEntity = entity, Logger::d));
    }

    public void loadPayments() {
        String query = getSearchQuery().getValue();

        // Paging is skipped with no query, so an empty search never triggers a network load.
        if (TextUtils.isEmpty(query)) {
            return;
        }

        // When the fetcher has no more pages the call does nothing and the state stays as it was.
        if (feaRequestsFetcher.hasNext()) {
            untilCleared(
                    feaRequestsFetcher.next().P0(sc.a_2.c())
                            .p0(a_2.a())
                            .L(disposable -> loadNetworkState.m(ViewState.RUNNING))
                            .L0(list -> {
                                // Pages are appended, so the shared list grows across calls until
                                // a source reset; EMPTY is reported only if nothing was loaded at
                                // all.
                                getList().addAll(list);
                                if (getList().isEmpty()) {
                                    loadNetworkState.m(ViewState.EMPTY);
                                } else {
                                    loadNetworkState.m(ViewState.SUCCESS);
                                }
                            }, e -> loadNetworkState.m(new ViewState(ViewState.Status.FAILED, e.getMessage(), e)))
            );
        }
    }

    public LiveData<ViewState> getLoadNetworkState() {
        return loadNetworkState;
    }

    public FeaExchangeRatesEntity getRatesEntity() {
        return ratesEntity;
    }
}
