/*
 * View model for the currency exchange search. It keeps one FeaRequestsFetcher, sets it to search
 * mode, and restarts it for each new default or search source. loadPayments then appends later
 * pages to the shared result list and reports the outcome through loadNetworkState. onInit also
 * starts one request for exchange rates, and the fragment reads the stored result when it opens
 * request details.
 */
package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import payments.PaymentsClient;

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

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchCurrencyExchangeViewModel extends SearchViewModel<ExchangeRequest> {

    private final MutableLiveData<ViewState> loadNetworkState = new MutableLiveData<>();
    private final Company company;
    private final FeaRequestsFetcher feaRequestsFetcher;
    private final PaymentsClient feaPaymentsClient;
    private FeaExchangeRatesEntity ratesEntity;

    public SearchCurrencyExchangeViewModel(ProfileAccountRouter router, Company company,
                                           FeaRequestsFetcher feaRequestsFetcher,
                                           PaymentsClient feaPaymentsClient) {
        super(router);
        this.company = company;
        this.feaRequestsFetcher = feaRequestsFetcher;
        this.feaPaymentsClient = feaPaymentsClient;
        // Puts the fetcher in search mode once, before any source or page is requested.
        feaRequestsFetcher.setPaymentType(new PaymentTypeSearch());
    }

    public Company getCompany() {
        return company;
    }

    @Override
    protected Single<List<ExchangeRequest>> getDefaultSource() {
        // Resets paging so that, after returning to the default source, a later loadPayments
        // starts from the first page.
        feaRequestsFetcher.reset();
        return super.getDefaultSource();
    }

    @Override
    protected Single<List<ExchangeRequest>> getSearchSource(String searchQuery) {
        // The reset must come before the new query, so a new search starts from the first page and
        // does not continue the previous query's paging.
        feaRequestsFetcher.reset();
        feaRequestsFetcher.setSearchData(searchQuery);
        // singleOrError takes the first page as one emission and fails if the fetcher emits no
        // item or more than one.
        return feaRequestsFetcher.next().singleOrError();
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Rates are fetched off the main thread and stored on it. A failure is only logged, which
        // leaves ratesEntity null.
        untilCleared(feaPaymentsClient.getExchangeRates()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> ratesEntity = entity, Logger::d));
    }

    public void loadPayments() {
        // Paging runs only for a non-empty query. With no search text nothing is appended.
        String query = getSearchQuery().getValue();

        if (TextUtils.isEmpty(query)) {
            return;
        }

        // When the fetcher has no further page the call does nothing, so repeated scroll triggers
        // at the end of the list are harmless.
        if (feaRequestsFetcher.hasNext()) {
            untilCleared(
                    feaRequestsFetcher.next().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> loadNetworkState.postValue(ViewState.RUNNING))
                            .subscribe(list -> {
                                // Pages are appended to the shared list. EMPTY is reported only
                                // when the whole accumulated list is empty, not when a single page
                                // comes back empty.
                                getList().addAll(list);
                                if (getList().isEmpty()) {
                                    loadNetworkState.postValue(ViewState.EMPTY);
                                } else {
                                    loadNetworkState.postValue(ViewState.SUCCESS);
                                }
                            }, e -> loadNetworkState.postValue(new ViewState(ViewState.Status.FAILED, e.getMessage(), e)))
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
