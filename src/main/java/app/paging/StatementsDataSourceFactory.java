/*
 * Creates StatementsDataSource instances that share one repository, the same two status LiveData
 * and one CompositeDisposable, so observers of initialState and loadState keep working from one
 * source to the next. Only the newest source is remembered, for use by invalidate.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;

import payments.StatementsLoader;

import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Statement;

import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class StatementsDataSourceFactory extends DataSource.Factory<Integer, Statement> {

    private final StatementsLoader repository;
    private final CompositeDisposable disposables;
    private final MutableLiveData<ViewState> initialState;
    private final MutableLiveData<ViewState> loadState;

    /**
     * Null until Paging first calls create.
     */
    private StatementsDataSource currentSource;


    public StatementsDataSourceFactory(StatementsLoader repository,
                                       MutableLiveData<ViewState> initialState,
                                       MutableLiveData<ViewState> loadState,
                                       CompositeDisposable disposables) {
        this.repository = repository;
        this.initialState = initialState;
        this.loadState = loadState;
        this.disposables = disposables;
    }

    @Override
    public DataSource<Integer, Statement> create() {
        currentSource = new StatementsDataSource(repository, initialState, loadState, disposables);
        return currentSource;
    }

    /**
     * Clears the shared disposables, then has the current source repeat its last request through
     * retry: loadAfter if one has run, otherwise loadInitial. No new source is created.
     */
    public void invalidate() {
        disposables.clear();
        if (currentSource != null) currentSource.retry();
    }
}
