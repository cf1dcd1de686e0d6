/*
 * Feeds a paged card list by fetching card summaries page by page from MelsaTraStorage, using the
 * codes held in a DataSourceRequest. loadInitial and loadRange each subscribe on the io scheduler
 * and deliver on the main thread, where the cards go to the paging callback and a state update is
 * set. The first page reports to summaryState together with the whole summary, and later pages
 * report to networkState. A page counter and an end flag are shared by all loads, so each load
 * depends on how earlier pages ended. The last params and callbacks are kept so that retry can
 * repeat a load.
 */
package ua.renlalix.cb.ui.corp_cards.cards.paging;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.presentation.core.ViewState;

import androidx.paging.PositionalDataSource;

public class CardsDataSource extends PositionalDataSource<CorporateCardEntity> {

    private final MelsaTraStorage cardsApi;
    private final DataSourceRequest request;

    private final MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryState;
    private final MutableLiveData<ViewState> networkState;

    private final io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Counts the full pages received and is sent as the last argument of every fetch. It is a page
     * index, not an item offset: after two full pages of 20 cards it is 2, not 40.
     */
    private int position = 0;
    /**
     * Set once a page comes back shorter than requested. From then on loadRange returns before
     * fetching.
     */
    private boolean reachedEnd;

    /**
     * The most recent range request, stored only so that retry can replay it with the same size
     * and callback.
     */
    private PositionalDataSource.LoadRangeCallback<CorporateCardEntity> initialCallback;
    private PositionalDataSource.LoadRangeParams initialParams;

    /**
     * The first-load request, which retry replays while no range load has been stored yet.
     */
    private PositionalDataSource.LoadInitialCallback<CorporateCardEntity> firstLoadCallback;
    private PositionalDataSource.LoadInitialParams firstLoadParams;

    public CardsDataSource(
            MelsaTraStorage cardsApi,
            DataSourceRequest request,
            MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> summaryState,
            MutableLiveData<ViewState> networkState,
            io.reactivex.disposables.CompositeDisposable disposables) {

        this.cardsApi = cardsApi;
        this.request = request;
        this.summaryState = summaryState;
        this.networkState = networkState;
        this.disposables = disposables;
    }

    // A full page means more may follow; a shorter one marks the end of the list
    private void updatePosition(int cardsSize, int paramsSize) {
        if (cardsSize == paramsSize) {
            position++;
        } else {
            reachedEnd = true;
        }
    }

    /**
     * doOnSubscribe sits above subscribeOn, so this runs on the io thread; that is why it uses
     * postValue, while the success and error handlers run on the main thread and use setValue.
     */
    private void onInitialStart(io.reactivex.disposables.Disposable d) throws Exception {
        summaryState.postValue(Pair.create(ViewState.RUNNING, null));
    }

    /**
     * An empty card list is still passed to the callback, so the paging library completes its
     * first load while observers see EMPTY. The position given to onResult is the page counter
     * before this page is counted, which is 0 on a first load.
     */
    private void onInitialSuccess(
            PositionalDataSource.LoadInitialCallback<CorporateCardEntity> callback,
            PositionalDataSource.LoadInitialParams params,
            MelsaTraSummaryEntity summary) throws Exception {

        List<CorporateCardEntity> cards = summary.getCards();
        if (cards.isEmpty()) {
            summaryState.setValue(Pair.create(ViewState.EMPTY, summary));
        } else {
            summaryState.setValue(Pair.create(ViewState.SUCCESS, summary));
        }
        callback.onResult(cards, position);
        // Example: with requestedLoadSize 20, a page of 20 cards moves the counter to 1, and a
        // page of 7 sets reachedEnd.
        updatePosition(cards.size(), params.requestedLoadSize);
    }

    private void onInitialError(Throwable e) throws Exception {
        // No summary is attached on failure, so observers of a failed state get null as the second
        // value.
        summaryState.setValue(Pair.create(ViewState.failed(e), null));
    }

    /**
     * Runs on the io thread for the same reason as onInitialStart, hence postValue.
     */
    private void onRangeStart(io.reactivex.disposables.Disposable d) throws Exception {
        networkState.postValue(ViewState.RUNNING);
    }

    private void onRangeSuccess(
            PositionalDataSource.LoadRangeCallback<CorporateCardEntity> callback,
            PositionalDataSource.LoadRangeParams params,
            MelsaTraSummaryEntity summary) throws Exception {

        List<CorporateCardEntity> cards = summary.getCards();
        if (cards.isEmpty()) {
            networkState.setValue(ViewState.EMPTY);
        } else {
            networkState.setValue(ViewState.SUCCESS);
        }
        callback.onResult(cards);
        // Counted after the callback, so the next loadRange sends the following page index.
        updatePosition(cards.size(), params.loadSize);
    }

    private void onRangeError(Throwable e) throws Exception {
        networkState.setValue(ViewState.failed(e));
    }

    @Override
    public void loadInitial(
            PositionalDataSource.LoadInitialParams params,
            PositionalDataSource.LoadInitialCallback<CorporateCardEntity> callback) {

        // Stored before the request starts, so retry can repeat this load even if it fails.
        this.firstLoadParams = params;
        this.firstLoadCallback = callback;

        disposables.add(cardsApi
                .getCardsSummary(
                        request.getCorporateCode(),
                        request.getType(),
                        request.getShowCards(),
                        params.requestedLoadSize,
                        position)
                .doOnSubscribe(this::onInitialStart)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        summary -> onInitialSuccess(callback, params, summary),
                        this::onInitialError));
    }

    @Override
    public void loadRange(
            PositionalDataSource.LoadRangeParams params,
            PositionalDataSource.LoadRangeCallback<CorporateCardEntity> callback) {

        // Stored before the end check, so they are replaced even when no fetch follows.
        this.initialParams = params;
        this.initialCallback = callback;

        if (reachedEnd) {
            return;
        }

        disposables.add(cardsApi
                .getCardsSummary(
                        request.getCorporateCode(),
                        request.getType(),
                        request.getShowCards(),
                        params.loadSize,
                        position)
                .doOnSubscribe(this::onRangeStart)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        summary -> onRangeSuccess(callback, params, summary),
                        this::onRangeError));
    }

    // Repeats the last range load with its stored params and callback, or the initial load if no range load happened yet
    public void retry() {
        if (initialParams == null) {
            loadInitial(firstLoadParams, firstLoadCallback);
            return;
        }
        loadRange(initialParams, initialCallback);
    }
}
