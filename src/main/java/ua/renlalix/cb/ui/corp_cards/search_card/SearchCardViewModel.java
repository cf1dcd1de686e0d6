/*
 * Searches corporate cards by account query and exposes the results as an ObservableList plus a
 * ViewState LiveData. Queries from search and events from retryPublisher meet in a combineLatest
 * pipeline started by onInit. Each new query clears the list. Only a query of exactly
 * SEARCH_LENGTH characters reaches MelsaTraStorage, and shorter ones resolve to an empty list and
 * the EMPTY state. reloadData reruns the latest query.
 */
package ua.renlalix.cb.ui.corp_cards.search_card;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.navigation2.ProfileAccountRouter;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

class SearchCardViewModel extends AppViewModel {
    protected static final int SEARCH_LENGTH = 4;
    /**
     * BehaviorSubject keeps the last query, so a retry event can be combined with it even after
     * the user stops typing.
     */
    private final BehaviorSubject<String> searchQuerySubject = BehaviorSubject.create();
    private final MutableLiveData<ViewState> searchNetworkStateMutableLiveData = new MutableLiveData<>();
    private final ObservableList<CorporateCardEntity> entities = new ObservableArrayList<>();
    private final MelsaTraStorage melsaTraStorage;
    private final ProfileAccountRouter router;

    public SearchCardViewModel(MelsaTraStorage melsaTraStorage, ProfileAccountRouter router) {
        this.melsaTraStorage = melsaTraStorage;
        this.router = router;
    }

    public ObservableList<CorporateCardEntity> getEntities() {
        return entities;
    }

    public LiveData<ViewState> getSearchNetworkStateLiveData() {
        return searchNetworkStateMutableLiveData;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // combineLatest emits once both the retry source and the query source have produced a
        // value, then again on each new value from either. A retry therefore reruns the latest
        // query, even though distinctUntilChanged drops repeats of the query itself. The query
        // waits for 400 ms of silence, so typing 1, 2, 3, 4 quickly yields a single value, "1234".
        untilCleared(Observable.combineLatest(
                retryPublisher.toObservable(),
                searchQuerySubject.hide().debounce(400, TimeUnit.MILLISECONDS).distinctUntilChanged(),
                (aVoid, s) -> s
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> entities.clear())
                .switchMapSingle(s -> {
                    // Only a full query is sent to the server
                    if (s.length() == SEARCH_LENGTH) {
                        // switchMapSingle drops an older request when a new query arrives. A
                        // failure sets FAILED and is replaced by Single.never, so the pipeline
                        // survives but this query yields no list, and the state stays FAILED until
                        // the next query or retry. postValue is used because subscribeOn(io) makes
                        // doOnSubscribe run on an io thread.
                        return melsaTraStorage.getCardsByAccount(s)
                                .doOnSubscribe(aVoid -> searchNetworkStateMutableLiveData.postValue(ViewState.RUNNING))
                                .doOnError(e -> searchNetworkStateMutableLiveData.postValue(ViewState.failed(e)))
                                .onErrorResumeNext(e -> Single.never())
                                .subscribeOn(Schedulers.io());
                    } else {
                        // For example "123" is never sent; it becomes an empty list and so the
                        // EMPTY state.
                        return Single.just(Collections.<CorporateCardEntity>emptyList());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        corporatesEntities -> {
                            // Runs on the main thread after observeOn, so setValue is allowed
                            // here. An empty server answer and a short query both end as EMPTY.
                            if (corporatesEntities.isEmpty()) {
                                searchNetworkStateMutableLiveData.setValue(ViewState.EMPTY);
                            } else {
                                entities.addAll(corporatesEntities);
                                searchNetworkStateMutableLiveData.setValue(ViewState.SUCCESS);
                            }
                        },
                        e -> searchNetworkStateMutableLiveData.setValue(ViewState.failed(e))
                ));
        // Called after the subscribe above, through the same sendRetryEvent that reloadData uses.
        sendRetryEvent();
    }

    public void reloadData() {
        sendRetryEvent();
    }

    /**
     * Must not be null, because RxJava 2 subjects throw NullPointerException on a null onNext.
     */
    public void search(String query) {
        searchQuerySubject.onNext(query);
    }
}
