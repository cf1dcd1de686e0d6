/*
 * Pages documents from ValviVelClient into Paging by offset, forward only, with the filter and
 * period fixed for the life of the source. Each request asks for requestedLoadSize documents
 * starting at loadedCount; each success advances loadedCount and records whether the response was
 * the last page. The first load reports to initialState and later loads to loadState, and the
 * subscriptions are held in a CompositeDisposable that belongs to this source alone.
 */
package app.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import reporting.ValviVelClient;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentsPageEntity;
import ua.renlalix.cb.core.entity.ValviVelFilterEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.ViewState;

import androidx.paging.ItemKeyedDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ValviVelDocumentsDataSource extends ItemKeyedDataSource<Integer, ValviVelDocumentEntity> {

    /**
     * Created by this source instead of being passed in; this class only adds to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<ViewState> initialState = new MutableLiveData<>();
    private final MutableLiveData<ViewState> loadState = new MutableLiveData<>();
    private final boolean canLoadPrevious;
    private final ValviVelClient repository;
    private final ValviVelFilterEntity filter;
    private final PeriodEntity period;
    /**
     * Offset for the next request. It advances by requestedLoadSize after each success, not by the
     * number of documents returned.
     */
    private int loadedCount = 0;
    /**
     * Set from each response; once true, loadAfter returns without making a request or calling
     * back.
     */
    private boolean lastPage = false;

    public ValviVelDocumentsDataSource(boolean canLoadPrevious, ValviVelClient repository, ValviVelFilterEntity filter, PeriodEntity period) {
        this.canLoadPrevious = canLoadPrevious;
        this.repository = repository;
        this.filter = filter;
        this.period = period;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<ValviVelDocumentEntity> callback) {

        // When canLoadPrevious is false, no request is made and the callback is left uncalled, so
        // no first page is delivered.
        if (!canLoadPrevious) return;
        disposables.add(
                repository
                .loadDocuments(params.requestedLoadSize, loadedCount, filter, period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onBeforeLoad)
                .subscribe(
                        page -> this.onLoadAfterSuccess(callback, params, page),
                        this::onLoadAfterError
                )
        );
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<ValviVelDocumentEntity> callback) {

    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<ValviVelDocumentEntity> callback) {
        if (lastPage) return;
        disposables.add(
                repository
                .loadDocuments(params.requestedLoadSize, loadedCount, filter, period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onLoadingStarted)
                .subscribe(
                        page -> this.onLoadPageSuccess(callback, params, page),
                        this::onLoadPageError
                )
        );

    }

    @Override
    public Integer getKey(ValviVelDocumentEntity item) {
        // Every item maps to the current offset, which Paging then passes to loadAfter; loadAfter
        // does not read that key and uses loadedCount directly.
        return loadedCount;
    }

    private void onLoadingStarted(Disposable disposable) throws Exception {
        loadState.setValue(ViewState.RUNNING);
    }

    private void onLoadDone() throws Exception {
        loadState.setValue(ViewState.SUCCESS);
    }

    /**
     * The last-page flag is recorded before the list is handed to Paging, so it is already in
     * place for any further loadAfter.
     */
    private void onLoadPageSuccess(LoadCallback<ValviVelDocumentEntity> callback, LoadParams<Integer> params, ValviVelDocumentsPageEntity page) throws Exception {
        this.lastPage = page.isLastPage();
        onLoadDone();
        callback.onResult(page.getDocuments());
        // Example: a first load of 30 sets the offset to 30; a following loadAfter of 10 asks from
        // 30 and then moves the offset to 40, even if fewer documents came back.
        loadedCount += params.requestedLoadSize;
    }

    private void onLoadPageError(Throwable throwable) throws Exception {
        loadState.setValue(new ViewState(ViewState.Status.FAILED, throwable.getMessage(), throwable));
    }

    private void onBeforeLoad(Disposable disposable) throws Exception {
        initialState.setValue(ViewState.RUNNING);
    }

    /**
     * First-page handler: status goes to initialState as EMPTY or SUCCESS, and loadState is not
     * touched.
     */
    private void onLoadAfterSuccess(LoadInitialCallback<ValviVelDocumentEntity> callback, LoadInitialParams<Integer> params, ValviVelDocumentsPageEntity page) throws Exception {
        this.lastPage = page.isLastPage();
        if (page.getDocuments().isEmpty()) {
            initialState.setValue(ViewState.EMPTY);
        } else {
            initialState.setValue(ViewState.SUCCESS);
        }
        callback.onResult(page.getDocuments());
        loadedCount += params.requestedLoadSize;
    }

    private void onLoadAfterError(Throwable throwable) throws Exception {
        initialState.setValue(new ViewState(ViewState.Status.FAILED, throwable.getMessage(), throwable));
    }

    public LiveData<ViewState> getInitialState() {
        return initialState;
    }

    public LiveData<ViewState> getLoadState() {
        return loadState;
    }
}
