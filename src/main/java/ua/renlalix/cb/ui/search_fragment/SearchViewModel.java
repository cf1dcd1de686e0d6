/*
 * Runs a debounced, cancellable search. setSearchQuery feeds a subject, and onInit trims and
 * debounces that text and combines it with retry events. For each query it clears the result list
 * and loads matches from the subclass's getSearchSource, or an empty default for a blank query.
 * Outcomes are reported as RUNNING, SUCCESS, EMPTY or FAILED through networkState. Results go into
 * an observable list that the screen's adapter shares.
 */
package ua.renlalix.cb.ui.search_fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;
import app.schedulers.AppSchedulers;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class SearchViewModel<T> extends AppViewModel {

    /**
     * Behavior subjects keep their latest value, so a late subscriber still receives the last
     * query.
     */
    private final BehaviorSubject<String> searchQuerySubject = BehaviorSubject.create();

    private final BehaviorSubject<String> submitQuerySubject = BehaviorSubject.create();

    /**
     * Holds the raw text exactly as passed to setSearchQuery; searchQuery holds the trimmed,
     * debounced value that was actually searched.
     */
    private final MutableLiveData<String> searchString = new MutableLiveData<>();

    protected final MutableLiveData<ViewState> networkState = new MutableLiveData<>();

    private final MutableLiveData<String> searchQuery = new MutableLiveData<>("");

    private final ObservableList<T> list = new ObservableArrayList<>();

    private final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);

    protected final ProfileAccountRouter rootRouter;

    /**
     * Quiet period a non-empty query must wait through before it is searched.
     */
    protected final long debounceTimeOutMilliseconds = 600;

    private String firstSearchQuery = "";

    public SearchViewModel(ProfileAccountRouter rootRouter) {
        this.rootRouter = rootRouter;
    }

    /**
     * An error is reported as FAILED and then replaced by a Single that never emits, so one
     * failure does not end the onInit chain. The next query or retry replaces it through
     * switchMapSingle.
     */
    private Single<List<T>> getSource(Single<List<T>> source) {
        return source
                .doOnSubscribe(d -> networkState.postValue(ViewState.RUNNING))
                .doOnError(throwable -> networkState.postValue(ViewState.failed(throwable)))
                .onErrorResumeNext(throwable -> Single.never())
                .subscribeOn(AppSchedulers.io());
    }

    protected void clearList() {
        list.clear();
    }

    /**
     * For example, typing "a" then "ab" within 600 ms searches only "ab", 600 ms after the last
     * keystroke, while clearing the field to "" passes at once.
     */
    protected ObservableSource<String> debounceSelector(String query){
        if (query.length() == 0)
            return Observable.empty();
        else
            return Observable.<String>empty().delay(debounceTimeOutMilliseconds, TimeUnit.MILLISECONDS);
    }

    /**
     * Adds rather than replaces, relying on onInit clearing the list before each query.
     */
    protected void doOnSearch(List<T> items){
        if (items.isEmpty()) {
            networkState.setValue(ViewState.EMPTY);
        } else {
            list.addAll(items);
            networkState.setValue(ViewState.SUCCESS);
        }
    }

    protected Single<List<T>> getDefaultSource() {
        return Single.just(Collections.emptyList());
    }

    protected abstract Single<List<T>> getSearchSource(final String searchQuery);

    public String getFirstSearchQuery() {
        return firstSearchQuery;
    }

    public ObservableList<T> getList() {
        return list;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<String> getSearchQuery() {
        return searchQuery;
    }

    public Observable<String> getSearchQueryObservable() {
        return searchQuerySubject.hide();
    }

    public LiveData<String> getSearchString() {
        return searchString;
    }

    public Observable<String> getSubmitQueryObservable() {
        return submitQuerySubject.hide();
    }

    @Override
    protected void onInit() {
        super.onInit();

        // combineLatest emits nothing until both the retry stream and the query stream have a
        // value. After that, each retry re-sends the latest query, so reload re-runs a search even
        // though distinctUntilChanged drops repeated text.
        untilCleared(
                Observable
                        .combineLatest(retryPublisher.toObservable(), getSearchQueryObservable().map(this::searchQueryMap).debounce(this::debounceSelector).distinctUntilChanged(), (Integer retry, String query) -> query)
                        .flatMap(query -> Observable.just(query).observeOn(AndroidSchedulers.mainThread()).doOnNext(s ->  clearList() ))
                        .doOnNext(searchQuery::setValue)
                        .switchMapSingle(query -> {
                            // A query that is empty after trimming gets the default empty list and
                            // ends in EMPTY.
                            if (searchQueryFilter(query))
                                return getSource(getSearchSource(query));
                            return getSource(getDefaultSource());
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::doOnSearch));

        // Starts with firstSearchQuery, which is "" unless it was set before onInit ran.
        sendRetryEvent();
        setSearchQuery(firstSearchQuery);
    }

    /**
     * The text goes to getSubmitQueryObservable subscribers such as SearchFragment; the method
     * always returns false.
     */
    public boolean onQueryTextSubmit(String query) {
        submitQuerySubject.onNext(query);
        return false;
    }

    public void reload() {
        sendRetryEvent();
    }

    /**
     * Whitespace-only input has already been trimmed to "" in the pipeline, so it fails this
     * check.
     */
    public boolean searchQueryFilter(String query) {
        return query != null && query.length() >= 1;
    }

    protected String searchQueryMap(String query) {
        return query.trim();
    }

    public void setFirstSearchQuery(String firstSearchQuery) {
        this.firstSearchQuery = Objects.requireNonNull(firstSearchQuery);
    }

    public void setProgress(boolean val) {
        progress.setValue(val);
    }

    /**
     * A null query throws before anything is posted. searchString receives the raw text, and
     * onInit trims the subject's value later.
     */
    public boolean setSearchQuery(String query) {
        searchString.postValue(Objects.requireNonNull(query));
        searchQuerySubject.onNext(query);
        return false;
    }

}
