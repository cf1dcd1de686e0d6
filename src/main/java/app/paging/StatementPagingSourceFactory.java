/*
 * Creates StatementPagingSource instances for the paging library. Each one gets the same loader,
 * the same two state LiveData holders and the same CompositeDisposable, and the latest one is
 * remembered so invalidate can reach it.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;

import payments.StatementsLoader;

import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Statement;

import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class StatementPagingSourceFactory extends DataSource.Factory<Integer, Statement> {

    private final StatementsLoader api;
    private final CompositeDisposable disposables;
    private final MutableLiveData<ViewState> initialState;
    private final MutableLiveData<ViewState> paginationState;
    /**
     * Holds the most recently created source; each create call replaces it.
     */
    private StatementPagingSource currentSource;

    public StatementPagingSourceFactory(StatementsLoader api, MutableLiveData<ViewState> initialState, MutableLiveData<ViewState> paginationState, CompositeDisposable disposables) {
        this.api = api;
        this.initialState = initialState;
        this.paginationState = paginationState;
        this.disposables = disposables;
    }

    @Override
    public DataSource<Integer, Statement> create() {
        currentSource = new StatementPagingSource(api, initialState, paginationState, disposables);
        return currentSource;
    }

    /**
     * Disposes all shared requests, then makes the latest source reissue its last range or initial
     * request; before create has run, only the clearing happens.
     */
    public void invalidate() {
        disposables.clear();
        if (currentSource != null)
            currentSource.retry();
    }

}
