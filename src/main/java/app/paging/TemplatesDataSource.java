/*
 * Pages templates from TemplateManager into Paging, using TemplatesPage objects as keys and
 * loading forward only. loadInitial fetches the first page of the manager's current type and
 * loadAfter fetches the page after a given key; both run on the io scheduler and deliver on the
 * main thread. Status goes to two LiveData created per source, initialState for the first page and
 * loadState for later pages, read through the getters. The CompositeDisposable is supplied by the
 * factory and shared among its sources.
 */
package app.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;

import payments.TemplateManager;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.domain.models.TemplatesPage;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.TemplatesType;

import androidx.paging.PageKeyedDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TemplatesDataSource extends PageKeyedDataSource<TemplatesPage, Template> {

    private final TemplateManager repository;
    private final CompositeDisposable disposables;
    private MutableLiveData<ViewState> initialState = new MutableLiveData<>();
    private MutableLiveData<ViewState> loadState = new MutableLiveData<>();

    public TemplatesDataSource(TemplateManager repository, CompositeDisposable disposables) {
        this.repository = repository;
        this.disposables = disposables;
    }

    @Override
    public void loadBefore(LoadParams<TemplatesPage> params, LoadCallback<TemplatesPage, Template> callback) {

    }

    @Override
    public void loadAfter(LoadParams<TemplatesPage> params, LoadCallback<TemplatesPage, Template> callback) {
        // A key that reports no next page ends paging at once: an empty list and a null next key,
        // with no request made.
        if (!params.key.hasNext()) {
            callback.onResult(Collections.emptyList(), null);
            return;
        }
        // Unlike loadInitial, this does not clear the container first, so earlier page requests
        // keep running alongside this one.
        disposables.add(
                repository.fetchPage(params.key, params.requestedLoadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onLoadingStarted)
                .subscribe(
                        page -> {
                            onLoadFinished();
                            onPageReady(callback, page);
                        },
                        this::onLoadError)
        );
    }

    @Override
    public void loadInitial(LoadInitialParams<TemplatesPage> params, LoadInitialCallback<TemplatesPage, Template> callback) {
        // A missing type defaults to ALL before the first page is requested; the setting stays on
        // the shared manager for later sources.
        if (repository.getType() == null) {
            repository.setType(TemplatesType.ALL);
        }

        // Clearing disposes every subscription in the shared container, including page loads
        // started by earlier sources from the same factory.
        if (disposables.size() > 0) disposables.clear();
        disposables.add(
                repository.loadFirstPage(params.requestedLoadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onInitialLoading)
                .subscribe(
                        page -> onInitialPageLoaded(callback, page),
                        this::onInitialError
                )
        );
    }

    private void onLoadingStarted(Disposable disposable) throws Exception {
        loadState.postValue(ViewState.RUNNING);
    }

    /**
     * Runs only when a page arrives, so a FAILED state from an error is kept.
     */
    private void onLoadFinished() throws Exception {
        loadState.setValue(ViewState.SUCCESS);
    }

    /**
     * The returned page becomes the next key, and its hasNext decides in loadAfter whether another
     * request is made; an empty list gives a null key and stops paging.
     */
    private static void onPageReady(LoadCallback<TemplatesPage, Template> callback, TemplatesPage page) throws Exception {
        callback.onResult(page.getList(), page.getList().isEmpty() ? null : page);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        loadState.setValue(new ViewState(ViewState.Status.FAILED, throwable.getMessage(), throwable));
    }

    /**
     * Starting a first load also resets loadState to SUCCESS, so a failure left by an earlier
     * later-page load is cleared.
     */
    private void onInitialLoading(Disposable disposable) throws Exception {
        initialState.postValue(ViewState.RUNNING);
        loadState.postValue(ViewState.SUCCESS);
    }

    private void onInitialPageLoaded(LoadInitialCallback<TemplatesPage, Template> callback, TemplatesPage page) throws Exception {
        if (page.getList().isEmpty()) {
            initialState.setValue(ViewState.EMPTY);
        } else {
            initialState.setValue(ViewState.SUCCESS);
        }
        // No previous key, since loadBefore does nothing. The page itself is the next key even
        // when its list is empty, which leaves loadAfter to check hasNext.
        callback.onResult(page.getList(), null, page);
    }

    private void onInitialError(Throwable throwable) throws Exception {
        initialState.setValue(new ViewState(ViewState.Status.FAILED, throwable.getMessage(), throwable));
    }

    public LiveData<ViewState> getInitialState() {
        return initialState;
    }

    public LiveData<ViewState> getLoadState() {
        return loadState;
    }
}
