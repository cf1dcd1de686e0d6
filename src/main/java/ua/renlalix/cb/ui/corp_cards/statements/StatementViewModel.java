/*
 * Loads statements for a selected corporate and period into an ObservableList and reports progress
 * as a ViewState through LiveData. setCorporate, setPeriodEntity and reloadData feed a
 * combineLatest pipeline built in onInit. That pipeline turns each combination into a RequestData,
 * clears the list and fetches from MelsaTraStorage, dropping any older request still running. A
 * missing corporate yields an empty list and the EMPTY state instead of a request.
 */
package ua.renlalix.cb.ui.corp_cards.statements;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.MelroToEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import app.util.Maybe;

public class StatementViewModel extends AppViewModel {
    public static final int MAX_DAYS_PERIOD = 90;

    private final MelsaTraStorage melsaTraStorage;
    /**
     * Wrapped in Maybe because RxJava 2 subjects reject null, and a missing corporate must still
     * pass through as an empty request.
     */
    private final BehaviorSubject<Maybe<CorporateEntity>> corporateEntitySubject = BehaviorSubject.create();
    private final BehaviorSubject<PeriodEntity> periodSubject = BehaviorSubject.create();
    private final ObservableList<MelroToEntity> entities = new ObservableArrayList<>();
    private final MutableLiveData<ViewState> networkStateMutableLiveData = new MutableLiveData<>();

    public StatementViewModel(MelsaTraStorage melsaTraStorage) {
        this.melsaTraStorage = melsaTraStorage;
    }

    public ObservableList<MelroToEntity> getEntities() {
        return entities;
    }

    public LiveData<ViewState> getNetworkStateLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // combineLatest waits until retry, corporate and period have each emitted once. After
        // that, a new value from any of them triggers a request with the latest of the other two.
        // The corporate waits for 200 ms of quiet while the period is not debounced. Both skip
        // repeats by equals, but a retry reruns the current pair.
        untilCleared(Observable
                .combineLatest(
                        retryPublisher.toObservable(),
                        corporateEntitySubject.hide().debounce(200, TimeUnit.MILLISECONDS).distinctUntilChanged(Maybe::equals),
                        periodSubject.hide().distinctUntilChanged(),
                        (aVoid, corporateEntity, periodEntity) -> {
                            // For example setCorporate(null) gives an empty Maybe, then
                            // RequestData(null, period), an empty list and EMPTY.
                            if (corporateEntity.isPresent()) {
                                return new RequestData(corporateEntity.get(), periodEntity);
                            }
                            return new RequestData(null, periodEntity);
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(e -> entities.clear())
                .<List<MelroToEntity>>switchMap(
                        requestData -> {
                            // The list was already cleared in doOnNext, so it stays empty while a
                            // request is in flight. switchMap unsubscribes from the previous
                            // request when a new RequestData arrives.
                            final CorporateEntity corporateEntity = requestData.getCorporateEntity();
                            if (corporateEntity == null) {
                                return Observable.just(Collections.emptyList());
                            } else {
                                // A failed request sets FAILED with the error message and
                                // throwable, then completes empty. No list follows and the
                                // pipeline keeps listening, so the state stays FAILED until the
                                // next trigger.
                                return melsaTraStorage.getStatements(corporateEntity, requestData.getPeriodEntity())
                                        .toObservable()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe(aVoid -> networkStateMutableLiveData.postValue(ViewState.RUNNING))
                                        .doOnError(e -> networkStateMutableLiveData.postValue(new ViewState(ViewState.Status.FAILED, e.getMessage(), e)))
                                        .onErrorResumeNext((Throwable e) -> Observable.empty());
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(melroToEntities -> {
                            // Runs on the main thread, which setValue requires; a null corporate
                            // and an empty server answer both end here as EMPTY.
                            if (melroToEntities.isEmpty()) {
                                networkStateMutableLiveData.setValue(ViewState.EMPTY);
                            } else {
                                entities.addAll(melroToEntities);
                                networkStateMutableLiveData.setValue(ViewState.SUCCESS);
                            }
                        }
                )
        );
        // Called after the subscribe, through the same sendRetryEvent that reloadData uses.
        sendRetryEvent();
    }

    public void reloadData() {
        sendRetryEvent();
    }

    public void setCorporate(CorporateEntity corporateEntity) {
        corporateEntitySubject.onNext(Maybe.ofNullable(corporateEntity));
    }

    /**
     * Uses setValue, so it must be called on the main thread. StatementFragment calls it before
     * detaching its observer, so the next observer starts from RUNNING.
     */
    public void setInitialLoadStateWorkAround() {
        networkStateMutableLiveData.setValue(ViewState.RUNNING);
    }

    /**
     * Must not be null, because the subject throws NullPointerException on null; equal periods in
     * a row are ignored by the pipeline.
     */
    public void setPeriodEntity(PeriodEntity periodEntity) {
        periodSubject.onNext(periodEntity);
    }

    /**
     * Pairs the corporate, which may be null, with the period for one request.
     */
    private static class RequestData {
        private final CorporateEntity corporateEntity;
        private final PeriodEntity periodEntity;

        public RequestData(CorporateEntity corporateEntity, PeriodEntity periodEntity) {
            this.corporateEntity = corporateEntity;
            this.periodEntity = periodEntity;
        }

        public CorporateEntity getCorporateEntity() {
            return corporateEntity;
        }

        public PeriodEntity getPeriodEntity() {
            return periodEntity;
        }

    }
}
