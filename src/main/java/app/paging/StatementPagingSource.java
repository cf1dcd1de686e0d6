/*
 * Feeds a paged list of statements by fetching positional pages from StatementsLoader and
 * reporting progress through two LiveData holders. The paging library calls loadInitial for the
 * first page and loadRange for later pages. Each request runs on the io scheduler and delivers on
 * the main thread. It posts RUNNING when subscribed, then hands the list to the paging callback
 * and posts a success, empty or failed state. The latest params and callback of each kind are kept
 * so retry can reissue the last request. All loads share one CompositeDisposable, and each new
 * load clears it first, cancelling any request it still holds.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;

import app.schedulers.AppSchedulers;

import java.util.List;

import payments.StatementsLoader;

import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Statement;

import androidx.paging.PositionalDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class StatementPagingSource extends PositionalDataSource<Statement> {

    private final StatementsLoader api;
    private final CompositeDisposable disposables;
    /**
     * initialState tracks the first page and paginationState tracks later pages, so the UI can
     * show their progress separately.
     */
    private final MutableLiveData<ViewState> initialState;
    private final MutableLiveData<ViewState> paginationState;

    /**
     * Last range request and its callback, kept for retry; the callback is stored with a wildcard
     * type, hence the cast in retry.
     */
    private LoadRangeParams rangeParams;
    private LoadRangeCallback<?> rangeCallback;
    /**
     * Last initial request and its callback; retry falls back to these while no range load has
     * happened.
     */
    private LoadInitialParams initialParams;
    private LoadInitialCallback<Statement> initialCallback;

    public StatementPagingSource(StatementsLoader api, MutableLiveData<ViewState> initialState, MutableLiveData<ViewState> paginationState, CompositeDisposable disposables) {
        this.api = api;
        this.initialState = initialState;
        this.paginationState = paginationState;
        this.disposables = disposables;
    }

    @Override
    public void loadInitial(LoadInitialParams params, LoadInitialCallback<Statement> callback) {
        initialParams = params;
        initialCallback = callback;
        // Clearing disposes every request held by the shared CompositeDisposable, including ones
        // added by another source built by the same factory.
        disposables.clear();
        // The first page starts at position 0 with requestedLoadSize items;
        // params.requestedStartPosition is not read.
        disposables.add(api.loadStatements(0, params.requestedLoadSize)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onInitialLoadStarted)
                .subscribe(
                        list -> onInitialLoaded(callback, list),
                        this::onInitialLoadFailed
                ));
    }

    @Override
    public void loadRange(LoadRangeParams params, LoadRangeCallback<Statement> callback) {
        rangeParams = params;
        rangeCallback = callback;

        disposables.clear();
        // Fetches loadSize items from startPosition; for example, startPosition 40 with loadSize
        // 20 asks for items 40 to 59.
        disposables.add(api.loadStatements(params.startPosition, params.loadSize)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onRangeLoadStarted)
                .subscribe(
                        list -> onRangeLoaded(callback, list),
                        this::onRangeLoadFailed
                ));
    }

    /**
     * The stored callback always comes from loadRange, so this unchecked cast matches its original
     * type. If no range has been loaded yet, the first page is asked for again.
     */
    @SuppressWarnings("unchecked")
    public void retry() {
        if (rangeCallback != null) {
            loadRange(rangeParams, (LoadRangeCallback<Statement>) rangeCallback);
        } else if (initialCallback != null) {
            loadInitial(initialParams, initialCallback);
        }
    }

    /**
     * Runs from doOnSubscribe, so RUNNING is posted as soon as the request is subscribed, before
     * any data arrives.
     */
    private void onInitialLoadStarted(Disposable disposable) throws Exception {
        initialState.postValue(ViewState.RUNNING);
    }

    private void onInitialLoaded(LoadInitialCallback<Statement> callback, List<Statement> projects) throws Exception {
        // An empty first page posts EMPTY instead of SUCCESS, and the callback still receives the
        // empty list.
        if (projects.isEmpty())
            initialState.postValue(ViewState.EMPTY);
        else initialState.postValue(ViewState.SUCCESS);
        // Position 0 matches the offset requested in loadInitial; no total count is passed, so the
        // list size is not fixed up front.
        callback.onResult(projects, 0);
    }

    private void onInitialLoadFailed(Throwable error) throws Exception {
        // The failed state carries both the error's message and the error itself.
        initialState.postValue(new ViewState(ViewState.Status.FAILED, error.getMessage(), error));
    }

    private void onRangeLoadStarted(Disposable disposable) throws Exception {
        paginationState.postValue(ViewState.RUNNING);
    }

    private void onRangeLoaded(LoadRangeCallback<Statement> callback, List<Statement> projects) throws Exception {
        // The list reaches the paging library before SUCCESS is posted; unlike the first page, an
        // empty range still posts SUCCESS.
        callback.onResult(projects);
        paginationState.postValue(ViewState.SUCCESS);
    }

    private void onRangeLoadFailed(Throwable error) throws Exception {
        paginationState.postValue(ViewState.failed(error));
    }

}
