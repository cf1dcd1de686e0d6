/*
 * Loads credit requests and filters them by a search query for the list screen. A retry stream
 * fetches from CreditRequestsClient on the io scheduler, and combineLatest joins each fetched list
 * with the latest debounced query. The filtered rows are written into one shared ObservableList
 * and reported as a ViewState through LiveData. Reloads come from sendRetryEvent, from events on
 * the default key of the injected StringResultCallback, and from init when the company id has
 * changed. onInit seeds the query with "" so that the combined stream can emit.
 */
package ua.renlalix.cb.presentation.ui.credits.requests;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.StringResultCallback;
import app.config.CompanySession;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.core.domain.client.CreditRequestsClient;
import ua.renlalix.cb.core.entity.CreditRequestEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

public class CreditRequestsViewModel extends AppViewModel {

    private final CreditRequestsClient creditRequestsClient;
    private final StringResultCallback creditOrderSendEventPipelines;
    private final CompanySession companyIdStorage;

    /**
     * BehaviorSubject keeps the latest query and replays it to each new subscriber, such as a
     * recreated fragment view; hide() exposes it as an Observable that callers cannot push into.
     */
    private final io.reactivex.subjects.BehaviorSubject<String> searchQuerySubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Also the adapter's backing list; it is changed only on the main thread so the bound
     * RecyclerView is updated there.
     */
    private final ObservableList<CreditRequestEntity> creditRequestEntities = new ObservableArrayList<>();
    private final MutableLiveData<ViewState> networkStateLiveData = new MutableLiveData<>();
    /**
     * The company id recorded at the last init; it stays null until init first runs.
     */
    private String companyID;

    public CreditRequestsViewModel(CreditRequestsClient creditRequestsClient, StringResultCallback creditOrderSendEventPipelines, CompanySession companyIdStorage) {
        this.creditRequestsClient = creditRequestsClient;
        this.creditOrderSendEventPipelines = creditOrderSendEventPipelines;
        this.companyIdStorage = companyIdStorage;
    }

    public ObservableList<CreditRequestEntity> getCreditRequestEntities() {
        return creditRequestEntities;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkStateLiveData;
    }

    public io.reactivex.Observable<String> getSearchQueryObservable() {
        return searchQuerySubject.hide();
    }

    @Override
    public void init() {
        if (companyID != null) {
            // A company switch between two init calls (id "A" recorded, now "B") forces a reload;
            // the first init only records the id.
            if (!companyIdStorage.getCompanyId().equals(companyID)) {
                sendRetryEvent();
            }
        }

        companyID = companyIdStorage.getCompanyId();
        super.init();
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Any event on the callback's default key reloads the list.
        untilCleared(creditOrderSendEventPipelines.observe(creditOrderSendEventPipelines.getDefaultKey())
                .subscribe(s -> sendRetryEvent()));

        // combineLatest emits only after both sources have emitted once, then again on each new
        // fetch result or query; each emission re-filters the latest fetched list with the latest
        // query.
        untilCleared(io.reactivex.Observable.combineLatest(
                retryPublisher
                        .toObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(integer -> {
                            // Clears the shown rows before each fetch so stale data is not mixed
                            // with the new result.
                            creditRequestEntities.clear();
                        })
                        .switchMapSingle(integer -> creditRequestsClient.getCreditRequests()
                                .doOnSubscribe(disposable -> networkStateLiveData.postValue(ViewState.RUNNING))
                                .doOnError(e -> networkStateLiveData.postValue(ViewState.failed(e)))
                                .onErrorResumeNext((Throwable e) -> io.reactivex.Single.never())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        )
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),

                getSearchQueryObservable()
                        .debounce(600L, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(s -> creditRequestEntities.clear()),

                (creditRequestEntities, s) -> {
                    // An empty or null query passes the fetched list through unfiltered.
                    if (TextUtils.isEmpty(s)) {
                        return creditRequestEntities;
                    }

                    // Keeps a request when any of six fields contains the query, ignoring case:
                    // query "uah" matches currency "UAH".
                    List<CreditRequestEntity> result = new ArrayList<>();

                    // оставляем заявки, у которых хотя бы одно поле содержит строку поиска
                    for (CreditRequestEntity creditRequest : creditRequestEntities) {
                        final String amount = creditRequest.getAmount();
                        final String currency = creditRequest.getCurrency();
                        final String name = creditRequest.getName();
                        final String number = creditRequest.getNumber();
                        final String date = creditRequest.getDate();
                        final String status = creditRequest.getStatus();

                        if (StringUtils.containsIgnoreCase(amount, s)
                                || StringUtils.containsIgnoreCase(currency, s)
                                || StringUtils.containsIgnoreCase(name, s)
                                || StringUtils.containsIgnoreCase(number, s)
                                || StringUtils.containsIgnoreCase(date, s)
                                || StringUtils.containsIgnoreCase(status, s)
                        ) {
                            result.add(creditRequest);
                        }
                    }

                    return result;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // An empty result posts EMPTY and leaves the list cleared; otherwise the rows
                    // are added and SUCCESS is posted.
                    if (list.isEmpty()) {
                        networkStateLiveData.setValue(ViewState.EMPTY);
                    } else {
                        creditRequestEntities.addAll(list);
                        networkStateLiveData.setValue(ViewState.SUCCESS);
                    }
                }, e -> networkStateLiveData.setValue(ViewState.failed(e)))
        );

        // Starts the first fetch.
        sendRetryEvent();
        // Seeds the query so combineLatest has a value from both sources; because of the 600 ms
        // debounce, the first list appears no earlier than 600 ms after this line.
        searchQuerySubject.onNext("");
    }

    /**
     * Each call pushes the raw query; debouncing and skipping repeats happen in the filtering
     * stream.
     */
    public void search(String query) {
        searchQuerySubject.onNext(query);
    }
}
