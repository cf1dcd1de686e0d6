/*
 * Loads the current company's credit deals and filters them by a search query, exposing the result
 * as an ObservableList plus a LiveData of load states. Each retry event clears the list and starts
 * a fresh request. combineLatest pairs the newest loaded deals with the newest debounced query, so
 * either a reload or a query change refills the list. init records the company id and defers to
 * the inherited init. onInit builds the streams and then seeds a first retry and an empty query,
 * because combineLatest emits nothing until both sides have a value.
 */
package ua.renlalix.cb.presentation.ui.credits.deals;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.CreditDealsClient;

import app.config.CompanySession;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.core.entity.CreditDealEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.util2.StringUtils;

public class CreditDealsViewModel extends AppViewModel {

    private final CreditDealsClient creditDealsClient;
    private final CompanySession companyIdStorage;
    private final List<CreditDealEntity> originalList = new ObservableArrayList<>();
    private final ObservableList<CreditDealEntity> creditDealEntities = new ObservableArrayList<>();
    /**
     * BehaviorSubject keeps the last query, so a subscriber that arrives later, such as a
     * recreated fragment, receives the current text at once.
     */
    private final BehaviorSubject<String> searchQuerySubject = BehaviorSubject.create();
    private final MutableLiveData<ViewState> networkStateLiveData = new MutableLiveData<>();
    /**
     * Company id seen at the previous init call; null before the first one, so the first init
     * never triggers the reload check.
     */
    private String companyID;

    public CreditDealsViewModel(CreditDealsClient creditDealsClient, CompanySession companyIdStorage) {
        this.creditDealsClient = creditDealsClient;
        this.companyIdStorage = companyIdStorage;
    }

    public ObservableList<CreditDealEntity> getCreditDealEntities() {
        return creditDealEntities;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkStateLiveData;
    }

    public Observable<String> getSearchQueryObservable() {
        // hide() keeps callers from casting back to the subject and pushing values, leaving search
        // as the only way in.
        return searchQuerySubject.hide();
    }

    @Override
    public void init() {
        // Reload when the selected company changed since the previous init
        if (companyID != null && !companyIdStorage.getCompanyId().equals(companyID))
            sendRetryEvent();

        // Stored after the comparison so the next init compares against this call's company.
        companyID = companyIdStorage.getCompanyId();
        super.init();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // retryPublisher is inherited from AppViewModel. Each event clears the list, and
        // switchMapSingle drops any request still in flight in favor of the new one.
        // onErrorResumeNext to Single.never() keeps a failed request from ending the outer stream,
        // so later retries still run. The failure reaches the UI only through doOnError's posted
        // FAILED state, and RUNNING is posted when each request is subscribed.
        Observable<List<CreditDealEntity>> dealsObservable = retryPublisher
                .toObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(ob -> creditDealEntities.clear())
                .switchMapSingle(o -> creditDealsClient.getCreditDeals()
                        .doOnSubscribe(disposable -> networkStateLiveData.postValue(ViewState.RUNNING))
                        .doOnError(throwable -> networkStateLiveData.postValue(ViewState.failed(throwable)))
                        .onErrorResumeNext((Throwable throwable) -> Single.never())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        // Only a query that stays unchanged for 600 ms passes, e.g. typing "a" then "ab" within
        // that window emits just "ab". Each distinct settled query clears the list before
        // combineLatest refills it.
        Observable<String> debouncer = getSearchQueryObservable()
                .debounce(600, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(query -> creditDealEntities.clear());

        // Filters the loaded deals by the latest search query
        Observable<List<CreditDealEntity>> filterer = Observable.combineLatest(dealsObservable, debouncer, (list, searchQuery) -> {
            // A null or empty query returns the loaded list unfiltered.
            if (TextUtils.isEmpty(searchQuery))
                return list;

            List<CreditDealEntity> newList = new ArrayList<>();
            for (CreditDealEntity entity : list) {
                String amountACSII = entity.getAmount();
                String currency = entity.getCurrency();
                String contractName = entity.getContractName();
                String date = entity.getDate();

                // A deal is kept when StringUtils.containsIgnoreCase matches the query against any
                // one of its amount, currency, contract name or date.
                if (StringUtils.containsIgnoreCase(amountACSII, searchQuery) ||
                        StringUtils.containsIgnoreCase(currency, searchQuery) ||
                        StringUtils.containsIgnoreCase(contractName, searchQuery) ||
                        StringUtils.containsIgnoreCase(date, searchQuery))
                    newList.add(entity);
            }
            return newList;
        });

        untilCleared(filterer
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // An empty result only sets EMPTY and adds no rows; otherwise the rows are
                    // appended to the list, which the retry and query steps clear upstream.
                    if (list.isEmpty())
                        networkStateLiveData.setValue(ViewState.EMPTY);
                    else {
                        creditDealEntities.addAll(list);
                        networkStateLiveData.setValue(ViewState.SUCCESS);
                    }
                }, throwable -> networkStateLiveData.setValue(ViewState.failed(throwable))));

        // Both seeds are needed: without the empty query the debounced side would never have a
        // value and combineLatest would never emit a list. The empty query itself reaches the
        // filter only after the 600 ms debounce.
        sendRetryEvent();
        searchQuerySubject.onNext("");
    }

    public void search(String searchQuery) {
        searchQuerySubject.onNext(searchQuery);
    }
}
