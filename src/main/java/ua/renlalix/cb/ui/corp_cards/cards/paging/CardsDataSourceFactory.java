/*
 * Builds the card list's data source from the DataSourceRequest that was last set. The EMPTY
 * sentinel gives a source that reports an empty list without any network call, and any other
 * request gives a CardsDataSource that fetches through MelsaTraStorage. Every source gets the same
 * two LiveData objects and the single CompositeDisposable owned here, so clearing it cancels
 * whatever load is in flight. setRequest must come before create for a new request to take effect,
 * and the source that create returned last is kept so it can be invalidated or retried.
 */
package ua.renlalix.cb.ui.corp_cards.cards.paging;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.presentation.core.ViewState;

import androidx.paging.PositionalDataSource;

public class CardsDataSourceFactory extends androidx.paging.DataSource.Factory<Integer, CorporateCardEntity> {

    private final MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryLiveData;
    private final MelsaTraStorage cardsApi;

    private final MutableLiveData<ViewState> networkState;

    /**
     * Created once per factory and handed to every CardsDataSource, so subscriptions from one
     * source stay in it until one of the methods below clears it.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private DataSourceRequest request;

    private androidx.paging.DataSource<Integer, CorporateCardEntity> currentSource;

    public CardsDataSourceFactory(
            MelsaTraStorage cardsApi,
            MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryLiveData,
            MutableLiveData<ViewState> networkState) {
        this.cardsApi = cardsApi;
        this.summaryLiveData = summaryLiveData;
        this.networkState = networkState;
    }

    @Override
    public androidx.paging.DataSource<Integer, CorporateCardEntity> create() {
        // Compared by reference, which works because EMPTY is the only instance of its private
        // type.
        if (request == DataSourceRequest.EMPTY) {
            currentSource = new EmptyCardsDataSource<>(summaryLiveData);
        } else {
            currentSource = new CardsDataSource(cardsApi, request, summaryLiveData, networkState, disposables);
        }
        return currentSource;
    }

    public void clearDisposables() {
        disposables.clear();
    }

    public void invalidateSource() {
        // Pending loads are disposed first, so a late response cannot post state on behalf of the
        // source being invalidated.
        disposables.clear();
        if (currentSource != null) {
            currentSource.invalidate();
        }
    }

    public void retryLoad() {
        // Cancels in-flight loads first so the retried request does not overlap an earlier one.
        // Only a CardsDataSource is retried, because the empty source has nothing to repeat.
        disposables.clear();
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
     * Stands in for a real source when there is nothing to load, for any item type.
     */
    private static class EmptyCardsDataSource<Value> extends PositionalDataSource<Value> {

        private final MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryLiveData;

        public EmptyCardsDataSource(
                MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryLiveData) {
            this.summaryLiveData = summaryLiveData;
        }

        @Override
        public void loadInitial(
                PositionalDataSource.LoadInitialParams params,
                PositionalDataSource.LoadInitialCallback<Value> callback) {

            summaryLiveData.postValue(Pair.create(ViewState.EMPTY, null));
            // A total count of 0 tells the paging library the list is complete. The EMPTY state
            // carries no summary.
            callback.onResult(Collections.emptyList(), 0, 0);
        }

        @Override
        public void loadRange(
                PositionalDataSource.LoadRangeParams params,
                PositionalDataSource.LoadRangeCallback<Value> callback) {

            callback.onResult(Collections.emptyList());
        }
    }
}
