/*
 * Drives the card payments screen. It fetches payment operations for the chosen status type and
 * period, filters them locally by a search query, and publishes them through an ObservableList and
 * a ViewState, while a second stream fetches operation counts. Both streams start from
 * retryPublisher combined with the debounced type, so a retry event or a new type runs the fetch
 * again, and switchMapSingle drops the older pending request. Changing the search query only
 * filters the last fetched list again, without a new request. onInit wires everything and sends
 * the first load. Period, type and query change through setPeriod, setType and search.
 */
package ua.renlalix.cb.ui.corp_cards.cards_payments;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.core.entity.CardPaymentOperationCount;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.data.network.mappers.CardEnrollmentNameMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentOperationMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentWriteOffNameMapper;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;
import io.reactivex.Single;

import payments.CardPaymentRepository;

public class CardsPaymentsViewModel extends AppViewModel {

    private final ProfileAccountRouter router;
    private final MutableLiveData<CardPaymentOperationCount> cardPaymentOperationCountMutableLiveData = new MutableLiveData<>();
    /**
     * Cleared before each new fetch or query and refilled only when a result is non-empty, so
     * under an EMPTY state it stays empty.
     */
    private final ObservableList<CardPaymentOperationEntity> entities = new ObservableArrayList<>();
    /**
     * Starts with the default period. The fetch reads it at the moment it runs, not when it
     * changes. getDefaultPeriod is called during field setup, before the constructor body.
     */
    private final MutableLiveData<PeriodEntity> periodMutableLiveData = new MutableLiveData<>(getDefaultPeriod());
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    /**
     * Has no initial value, so the list stream waits for the first query; onInit seeds it.
     */
    private final BehaviorSubject<String> searchQuerySubject = BehaviorSubject.create();
    /**
     * Starts at ALL, so the first fetch covers all operations.
     */
    private final BehaviorSubject<Type> typeSubject = BehaviorSubject.createDefault(Type.ALL);
    private final CardPaymentRepository cardPaymentsClient;
    private final Company company;
    private final CardPaymentOperationMapper cardPaymentAmountMapper;
    private final CardPaymentWriteOffNameMapper cardPaymentWriteOffNameMapper;
    private final CardEnrollmentNameMapper cardPaymentEnrolmentNameMapper;

    public CardsPaymentsViewModel(ProfileAccountRouter router,
                                  Company company,
                                  CardPaymentRepository cardPaymentsClient,
                                  CardPaymentOperationMapper cardPaymentAmountMapper,
                                  CardPaymentWriteOffNameMapper cardPaymentWriteOffNameMapper,
                                  CardEnrollmentNameMapper cardPaymentEnrolmentNameMapper) {
        this.router = router;
        this.company = company;
        this.cardPaymentsClient = cardPaymentsClient;
        this.cardPaymentAmountMapper = cardPaymentAmountMapper;
        this.cardPaymentWriteOffNameMapper = cardPaymentWriteOffNameMapper;
        this.cardPaymentEnrolmentNameMapper = cardPaymentEnrolmentNameMapper;
    }

    public LiveData<CardPaymentOperationCount> getCardPaymentOperationCountLiveData() {
        return cardPaymentOperationCountMutableLiveData;
    }

    public Company getCompany() {
        return company;
    }

    /**
     * Start and end are the same instant, taken from the current time.
     */
    public PeriodEntity getDefaultPeriod() {
        Calendar calendar = GregorianCalendar.getInstance();

        Date dateLo = calendar.getTime();
        Date dateHi = calendar.getTime();

        return new PeriodEntity(dateLo, dateHi);
    }

    public ObservableList<CardPaymentOperationEntity> getEntities() {
        return entities;
    }

    public LiveData<ViewState> getNetworkStateLiveData() {
        return networkState;
    }

    public LiveData<PeriodEntity> getPeriodLiveData() {
        return periodMutableLiveData;
    }

    public Observable<String> getSearchQueryObservable() {
        // Keystrokes less than 600 ms apart collapse into one emission, for example "ab" typed
        // quickly emits only "ab". distinctUntilChanged then skips a query equal to the previous
        // one.
        return searchQuerySubject.hide().debounce(600, TimeUnit.MILLISECONDS).distinctUntilChanged();
    }

    public Observable<Type> getTypeObservable() {
        return typeSubject.hide();
    }

    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The count stream. The fetched value does not depend on the type, which only triggers a
        // new fetch. Errors become Single.never, so the chain stays subscribed and the last count
        // stays shown.
        untilCleared(
                Observable.combineLatest(
                        retryPublisher.toObservable(),
                        getTypeObservable().debounce(200, TimeUnit.MILLISECONDS).distinctUntilChanged(),
                        (integer, type) -> type)
                        .switchMapSingle(type -> cardPaymentsClient
                                .getAll()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .onErrorResumeNext(throwable -> Single.never()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(cardPaymentOperationCountMutableLiveData::setValue));
        untilCleared(
                Observable
                        .combineLatest(
                                Observable.combineLatest(
                                        retryPublisher.toObservable(),
                                        getTypeObservable().debounce(200, TimeUnit.MILLISECONDS).distinctUntilChanged(),
                                        (integer, type) -> type)
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .doOnNext(type -> entities.clear())
                                        .switchMapSingle(type -> {
                                            Single<List<CardPaymentOperationEntity>> single;

                                            // Read at fetch time. setPeriod stores the new period
                                            // before it triggers a reload, so this sees the new
                                            // value.
                                            PeriodEntity period = periodMutableLiveData.getValue();

                                            if (type == Type.ALL) {
                                                single = cardPaymentsClient
                                                        .getAllByPeriod(period.getStart(), period.getEnd());
                                            } else if (type == Type.PAID) {
                                                single = cardPaymentsClient
                                                        .getPaidByPeriod(period.getStart(), period.getEnd());
                                            } else if (type == Type.IN_WORK) {
                                                // In-work and error lists ignore the period.
                                                single = cardPaymentsClient.getInWork();
                                            } else if (type == Type.ERROR) {
                                                single = cardPaymentsClient.getWithErrors();
                                            } else {
                                                // The four Type constants are all handled above. An
                                                // error returned here is not caught by
                                                // onErrorResumeNext, so it ends the whole chain
                                                // through the subscriber's error handler.
                                                return Single.error(new Exception("Invalid type: " + type));
                                            }

                                            // doOnSubscribe and doOnError run off the main thread,
                                            // hence postValue. After an error the inner Single
                                            // never emits, which keeps the outer chain alive for
                                            // the next retry.
                                            return single
                                                    .doOnSubscribe(d -> networkState.postValue(ViewState.RUNNING))
                                                    .doOnError(throwable -> networkState.postValue(ViewState.failed(throwable)))
                                                    .onErrorResumeNext(single1 -> Single.never())
                                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                                        })
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                                getSearchQueryObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(q -> entities.clear()),
                                (results, query) -> {
                                    // An empty query passes the results through unchanged.
                                    // Otherwise an operation is kept if any of six texts contains
                                    // the query, ignoring case: the mapped amount, the write-off
                                    // number and name, the enrollment number and name, or the
                                    // details. For example, the query "12" keeps an operation
                                    // whose write-off number contains "12".
                                    if (TextUtils.isEmpty(query)) {
                                        return results;
                                    } else {
                                        List<CardPaymentOperationEntity> filteredResults = new ArrayList<>();

                                        for (CardPaymentOperationEntity result : results) {
                                            String amount = cardPaymentAmountMapper.map(result);
                                            String writeOffCharacterNumber = cardPaymentWriteOffNameMapper.map(result);
                                            String enrollmentCardNumber = cardPaymentEnrolmentNameMapper.map(result);

                                            if (StringUtils.containsIgnoreCase(amount, query)
                                                    || StringUtils.containsIgnoreCase(result.getWriteOffNumber(), query)
                                                    || StringUtils.containsIgnoreCase(writeOffCharacterNumber, query)
                                                    || StringUtils.containsIgnoreCase(result.getEnrollmentNumber(), query)
                                                    || StringUtils.containsIgnoreCase(enrollmentCardNumber, query)
                                                    || StringUtils.containsIgnoreCase(result.getDetails(), query)) {
                                                filteredResults.add(result);
                                            }
                                        }

                                        return filteredResults;
                                    }
                                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                results -> {
                                    // An empty result sets EMPTY and leaves the already cleared
                                    // list alone. A non-empty result is appended to it, which
                                    // fills the list afresh because it was cleared before.
                                    if (results.isEmpty()) {
                                        networkState.setValue(ViewState.EMPTY);
                                    } else {
                                        entities.addAll(results);
                                        networkState.setValue(ViewState.SUCCESS);
                                    }
                                },
                                throwable -> networkState.setValue(ViewState.failed(throwable))));

        // combineLatest emits nothing until every source has produced a value. Seeding the query
        // with an empty string lets unfiltered results through. sendRetryEvent is the same trigger
        // reloadData uses.
        sendRetryEvent();
        searchQuerySubject.onNext("");
    }

    public void reloadData() {
        sendRetryEvent();
    }

    public void search(String query) {
        searchQuerySubject.onNext(query);
    }

    public void setPeriod(PeriodEntity period) {
        // A period with both ends null falls back to the default. An equal period is ignored, so
        // nothing is fetched again. Uses setValue, so it must be called on the main thread.
        if (period.getStart() == null && period.getEnd() == null) period = getDefaultPeriod();

        if (!period.equals(periodMutableLiveData.getValue())) {
            periodMutableLiveData.setValue(period);
            reloadData();
        }
    }

    /**
     * onInit debounces this by 200 ms, so quick switches load only the last type, and picking the
     * same type again does not fetch by itself.
     */
    public void setType(Type type) {
        typeSubject.onNext(type);
    }

    public enum Type {
        ALL, PAID, IN_WORK, ERROR
    }
}
