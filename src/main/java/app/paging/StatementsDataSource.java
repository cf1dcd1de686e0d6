/*
 * Pages statements from StatementsLoader into Paging, forward only, using an integer page counter
 * as the item key. Each response pairs the statement list with a StatementsSummary; the summary's
 * reference values and next-step flag are stored and sent with the following request, so each
 * request depends on the responses that came before it. The first page reports to initialState and
 * later pages to loadState. Both LiveData are supplied from outside, along with the
 * CompositeDisposable that is cleared before each request.
 */
package app.paging;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;

import payments.StatementsLoader;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Statement;
import ua.renlalix.cb.utils.rest.models.StatementsSummary;

import androidx.paging.ItemKeyedDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class StatementsDataSource extends ItemKeyedDataSource<Integer, Statement> {

    private final StatementsLoader repository;
    private final CompositeDisposable disposables;
    private final MutableLiveData<ViewState> initialState;
    private final MutableLiveData<ViewState> loadState;
    /**
     * Number of the next page to fetch. It starts at 1 and rises by one after each delivered page,
     * so once the first page is in it is 2.
     */
    private int page = 1;
    /**
     * ref, refn and refDate come from the latest summary and are sent with the next loadAfter
     * request; the first-page request sends null for all three.
     */
    private String ref;
    private String refn;
    private String refDate;
    /**
     * False until a summary sets it, so loadAfter answers with an empty list until a page has
     * arrived with the flag true.
     */
    private boolean hasNextStep;

    /**
     * Arguments of the last loadAfter and loadInitial calls, used by retry.
     */
    private LoadParams<Integer> loadParams;
    private LoadCallback<Statement> loadCallback;
    private LoadInitialParams<Integer> initialParams;
    private LoadInitialCallback<Statement> initialCallback;

    public StatementsDataSource(StatementsLoader repository,
                                MutableLiveData<ViewState> initialState,
                                MutableLiveData<ViewState> loadState,
                                CompositeDisposable disposables) {
        this.repository = repository;
        this.initialState = initialState;
        this.loadState = loadState;
        this.disposables = disposables;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Statement> callback) {
        initialParams = params;
        initialCallback = callback;
        disposables.clear();

        disposables.add(
                repository.loadStatementsWithSummary(page, null, null, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::onInitialLoading)
                        .subscribe(pair -> onPageLoaded(callback, pair), this::onInitialError)
        );

    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Statement> callback) {

    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Statement> callback) {
        loadParams = params;
        loadCallback = callback;
        // Paging passes the key from getKey, which is the current page counter, so this asks for
        // the page after the last one delivered.
        if (hasNextStep) {
            disposables.clear();
            disposables.add(
                    repository.loadStatementsWithSummary(params.key, ref, refn, refDate)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(this::onLoadStarted)
                            .subscribe(pair -> onInitialLoaded(callback, pair), this::onLoadError)
            );
        } else {
            // An empty result with no request tells Paging there is nothing further to append.
            callback.onResult(Collections.emptyList());
        }
    }

    @Override
    public Integer getKey(Statement item) {
        return page;
    }

    private void onLoadStarted(Disposable disposable) throws Exception {
        loadState.postValue(ViewState.RUNNING);
    }

    public void retry() {
        // Before any loadAfter there is nothing saved for it, so the first page is asked for again.
        if (loadCallback != null) {
            loadAfter(loadParams, loadCallback);
        } else if (initialCallback != null) {
            loadInitial(initialParams, initialCallback);
        }
    }

    /**
     * Delivers a later page. The summary's values replace the stored ones before the list is
     * handed over; then the counter advances and loadState turns SUCCESS.
     */
    private void onInitialLoaded(LoadCallback<Statement> callback, Pair<List<Statement>, StatementsSummary> pair) throws Exception {
        StatementsSummary summary = pair.second;
        ref = summary.getRef();
        refn = summary.getRefn();
        refDate = summary.getRefDate();
        hasNextStep = summary.isHasNextStep();
        callback.onResult(pair.first);
        page++;
        loadState.setValue(ViewState.SUCCESS);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        loadState.setValue(ViewState.failed(throwable));
    }

    private void onInitialLoading(Disposable disposable) throws Exception {
        initialState.postValue(ViewState.RUNNING);
    }

    /**
     * Same bookkeeping for the first page, except that status goes to initialState as EMPTY or
     * SUCCESS and loadState is left alone.
     */
    private void onPageLoaded(LoadInitialCallback<Statement> callback, Pair<List<Statement>, StatementsSummary> pair) throws Exception {
        StatementsSummary summary = pair.second;
        ref = summary.getRef();
        refn = summary.getRefn();
        refDate = summary.getRefDate();
        hasNextStep = summary.isHasNextStep();
        List<Statement> statements = pair.first;
        if (statements.isEmpty()) {
            initialState.setValue(ViewState.EMPTY);
        } else {
            initialState.setValue(ViewState.SUCCESS);
        }
        callback.onResult(statements);
        page++;
    }

    /**
     * A failed first page leaves the counter unchanged, so repeating loadInitial asks for the same
     * page number.
     */
    private void onInitialError(Throwable throwable) throws Exception {
        initialState.setValue(new ViewState(ViewState.Status.FAILED, throwable.getMessage(), throwable));
    }
}
