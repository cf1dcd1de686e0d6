package ua.renlalix.cb.ui.corp_cards.cards.paging;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;

import storage.CorporateCardsStorage;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.presentation.core.ViewState;

import x0.m_2;

public class CardsDataSourceFactory extends x0.d_2.a_2<Integer, CorporateCardEntity> {

    private final MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryLiveData;
    private final CorporateCardsStorage cardsApi;

    private final MutableLiveData<ViewState> networkState;

    /**
     * One container is shared by every source this factory creates; clearing it cancels loads from
     * all of them.
     */
    private final yb.a_2 disposables = new yb.a_2();

    private DataSourceRequest request;

    private x0.d_2<Integer, CorporateCardEntity> currentSource;

    public CardsDataSourceFactory(
            CorporateCardsStorage cardsApi,
            MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryLiveData,
            MutableLiveData<ViewState> networkState) {
        this.cardsApi = cardsApi;
        this.summaryLiveData = summaryLiveData;
        this.networkState = networkState;
    }

    @Override
    public x0.d_2<Integer, CorporateCardEntity> a() {
        // Reference comparison with the EMPTY singleton; a null request goes to CardsDataSource.
        if (request == DataSourceRequest.EMPTY) {
            currentSource = new EmptyCardsDataSource<>(summaryLiveData);
        } else {
            currentSource = new CardsDataSource(cardsApi, request, summaryLiveData, networkState, disposables);
        }
        return currentSource;
    }

    public void clearDisposables() {
        disposables.d();
    }

    public void invalidateSource() {
        // Pending loads are cancelled before invalidation so old results do not post into the
        // shared LiveData.
        disposables.d();
        if (currentSource != null) {
            currentSource.b();
        }
    }

    public void retryLoad() {
        // Cancels in-flight work first so retry does not race a still-running load.
        disposables.d();
        if (currentSource != null) {
            if (currentSource instanceof CardsDataSource) {
                ((CardsDataSource) currentSource).retry();
            }
        }
    }

    public void setRequest(DataSourceRequest request) {
        this.request = request;
    }

    /**
     * Reports EMPTY and delivers zero items without touching the network.
     */
    private static class EmptyCardsDataSource<Value> extends m_2<Value> {

        private final MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryLiveData;

        public EmptyCardsDataSource(
                MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryLiveData) {
            this.summaryLiveData = summaryLiveData;
        }

        @Override
        public void h(
                m_2.d_2 params,
                m_2.b_2<Value> callback) {

            summaryLiveData.postValue(Pair.create(ViewState.EMPTY, null));
            // Empty list, position 0 and total 0, so no range loads follow.
            callback.b(Collections.emptyList(), 0, 0);
        }

        @Override
        public void i(
                m_2.g_2 params,
                m_2.e_2<Value> callback) {

            callback.a(Collections.emptyList());
        }
    }
}
