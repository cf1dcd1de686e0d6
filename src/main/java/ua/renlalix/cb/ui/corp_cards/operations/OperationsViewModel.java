/*
 * Loads corporate card operations for the current corporate, period, operation type and status.
 * Each input is a BehaviorSubject fed by a setter. The subjects are combined with a retry source
 * into one request, and the result fills the shared entities list. Load progress is published as
 * ViewState values for the fragment to render.
 */
package ua.renlalix.cb.ui.corp_cards.operations;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import data.repository.MelsaTraStorage;

import app.util.Maybe;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.core.entity.CorporateCardOperationEntity;
import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;
import ua.renlalix.cb.core.entity.CorporateCardOperationType;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OperationsViewModel extends AppViewModel {

    private final MelsaTraStorage melsaTraStorage;

    /**
     * These two subjects start empty, so nothing loads until both a corporate and a period have
     * been set.
     */
    private final BehaviorSubject<Maybe<CorporateEntity>> corporateEntitySubject = BehaviorSubject.create();
    private final BehaviorSubject<PeriodEntity> periodSubject = BehaviorSubject.create();
    /**
     * Type and status start as Maybe.empty(), so they act as optional filters and never hold back
     * the first request.
     */
    private final BehaviorSubject<Maybe<CorporateCardOperationType>> operationTypeSubject = BehaviorSubject.createDefault(Maybe.empty());
    private final BehaviorSubject<Maybe<CorporateCardOperationStatusType>> operationStatusSubject = BehaviorSubject.createDefault(Maybe.empty());

    /**
     * The same instance is handed to the fragment's adapter; it is only cleared and added to,
     * never replaced.
     */
    private final ObservableList<CorporateCardOperationEntity> entities = new ObservableArrayList<>();
    private final MutableLiveData<ViewState> networkStateMutableLiveData = new MutableLiveData<>();

    public OperationsViewModel(MelsaTraStorage melsaTraStorage) {
        this.melsaTraStorage = melsaTraStorage;
    }

    public ObservableList<CorporateCardOperationEntity> getEntities() {
        return entities;
    }

    public LiveData<ViewState> getNetworkStateLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // combineLatest emits only after every source, the retry source included, has emitted at
        // least once; after that, any source emitting produces a new RequestData. The corporate is
        // debounced by 200 ms, so rapid switches collapse into the last one. distinctUntilChanged
        // drops values equal to the previous one, such as those resent on resume. Retry emissions
        // are not deduplicated, so each reload produces a new request.
        untilCleared(Observable
            .combineLatest(retryPublisher.toObservable(),
                corporateEntitySubject.hide().debounce(200, TimeUnit.MILLISECONDS).distinctUntilChanged(Maybe::equals),
                periodSubject.hide().distinctUntilChanged(),
                operationTypeSubject.hide().distinctUntilChanged(),
                operationStatusSubject.hide().distinctUntilChanged(),
                (aBoolean, corporateEntityMaybe, periodEntity, operationTypeMaybe, operationStatusTypeMaybe) -> {
                    CorporateEntity corporateEntity = corporateEntityMaybe.orElse(null);
                    CorporateCardOperationType operationType = operationTypeMaybe.orElse(null);
                    CorporateCardOperationStatusType operationStatusType = operationStatusTypeMaybe.orElse(null);
                    return new RequestData(corporateEntity, periodEntity, operationType, operationStatusType);
                })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(requestData -> entities.clear())
            .switchMap(requestData -> {
                CorporateEntity corporateEntity = requestData.getCorporateEntity();
                CorporateCardOperationType operationType = requestData.getOperationType();
                CorporateCardOperationStatusType operationStatusType = requestData.getOperationStatusType();
                if (corporateEntity != null) {
                    return melsaTraStorage
                        .getCardOperations(corporateEntity, requestData.getPeriodEntity(), operationType, operationStatusType)
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> networkStateMutableLiveData.postValue(ViewState.RUNNING))
                        .doOnError(throwable -> networkStateMutableLiveData.postValue(new ViewState(ViewState.Status.FAILED, throwable.getMessage(), throwable)))
                        .onErrorResumeNext(Observable.empty());
                } else {
                    // With no corporate there is nothing to fetch; the empty list leads to the
                    // EMPTY state below.
                    return Observable.just(Collections.<CorporateCardOperationEntity>emptyList());
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cardOperationEntities -> {
                if (cardOperationEntities.isEmpty()) {
                    networkStateMutableLiveData.postValue(ViewState.EMPTY);
                } else {
                    entities.addAll(cardOperationEntities);
                    networkStateMutableLiveData.postValue(ViewState.SUCCESS);
                }
            }));
        // reloadData calls the same method; here it supplies the retry source's first emission.
        sendRetryEvent();
    }

    public void reloadData() {
        sendRetryEvent();
    }

    public void setCorporate(CorporateEntity corporateEntity) {
        // Maybe.ofNullable turns a null corporate into an empty Maybe; the request then sees null
        // and skips the network call.
        corporateEntitySubject.onNext(Maybe.ofNullable(corporateEntity));
    }

    public void setPeriodEntity(PeriodEntity periodEntity) {
        periodSubject.onNext(periodEntity);
    }

    /**
     * Sets RUNNING at once so the screen shows progress before the first real load state arrives;
     * must be called from the main thread because it uses setValue.
     */
    public void setInitialLoadStateWorkAround() {
        networkStateMutableLiveData.setValue(ViewState.RUNNING);
    }

    public void setOperationType(CorporateCardOperationType operationType) {
        operationTypeSubject.onNext(Maybe.ofNullable(operationType));
    }

    public void setOperationStatusType(CorporateCardOperationStatusType operationStatusType) {
        operationStatusSubject.onNext(Maybe.ofNullable(operationStatusType));
    }

    /**
     * Holds the inputs of one load. Corporate, type and status may be null; the period is passed
     * through as it was received.
     */
    private static class RequestData {

        private final CorporateEntity corporateEntity;
        private final PeriodEntity periodEntity;
        private final CorporateCardOperationStatusType operationStatusType;
        private final CorporateCardOperationType operationType;

        public RequestData(CorporateEntity corporateEntity,
                           PeriodEntity periodEntity,
                           CorporateCardOperationType operationType,
                           CorporateCardOperationStatusType operationStatusType) {
            this.corporateEntity = corporateEntity;
            this.periodEntity = periodEntity;
            this.operationStatusType = operationStatusType;
            this.operationType = operationType;
        }

        public CorporateEntity getCorporateEntity() {
            return corporateEntity;
        }

        public CorporateCardOperationStatusType getOperationStatusType() {
            return operationStatusType;
        }

        public CorporateCardOperationType getOperationType() {
            return operationType;
        }

        public PeriodEntity getPeriodEntity() {
            return periodEntity;
        }
    }
}
