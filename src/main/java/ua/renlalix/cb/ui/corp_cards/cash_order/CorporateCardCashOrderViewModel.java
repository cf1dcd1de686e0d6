/*
 * Backs a form for ordering cash from a corporate card: the user enters an amount, a date, a
 * region, a city and a branch, and confirm sends the order. Reactive chains set up in onInit link
 * the inputs: each retry event loads the amount limit and the regions, a region choice loads its
 * cities, and the city, date and amount together load the branches. Selections live in
 * BehaviorSubjects that confirm reads back synchronously, while lists, progress and errors reach
 * the screen through LiveData. The limit field is written by the load and read by validation and
 * by the order call.
 */
package ua.renlalix.cb.ui.corp_cards.cash_order;

import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import validation.ValidationException;

import app.util.Maybe;

import app.navigation2.ProfileAccountRouter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.core.entity.CorporateCardBranchEntity;
import ua.renlalix.cb.core.entity.CorporateCardCityEntity;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateCardRegionEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.livedata.SingleLiveEvent;

import app.labels.FuelLabels;

import data.repository.MelsaTraInfoStorage;
import data.repository.MelsaTraStorage;

public class CorporateCardCashOrderViewModel extends AppViewModel {

    /**
     * Amounts must be whole multiples of this step, so validateAmount rejects 20050 but accepts
     * 20100.
     */
    private static final int MULTIPLE_AMOUNT = 100;
    /**
     * Lowest amount accepted, and the value the amount field is reset to after each successful
     * load.
     */
    private static final int MIN_AMOUNT = 20000;

    private final ProfileAccountRouter router;
    private final MelsaTraInfoStorage melsaTraInfoStorage;
    private final MelsaTraStorage melsaTraStorage;
    private final FuelLabels melsaTraResources;

    /**
     * Formats the period start for the success message as a zero-padded day, month and four-digit
     * year.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    private final MutableLiveData<ViewState> initNetworkStateMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> changeProgress = new MutableLiveData<>(false);
    protected final SingleLiveEvent<Throwable> errorEvent = new SingleLiveEvent<>();

    /**
     * Two-way amount field; overriding set mirrors every written value into
     * cashOrderAmountSubject, so the branch pipeline sees each edit, including the reset done by
     * the load.
     */
    private final ObservableField<String> cashOrderAmount = new ObservableField<String>() {
        @Override
        public void set(String value) {
            super.set(value);
            cashOrderAmountSubject.onNext(value);
        }
    };
    private final io.reactivex.subjects.BehaviorSubject<String> cashOrderAmountSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Feeds the selected period to the branch pipeline; it is written only through setDate, which
     * drops values equal to the current one.
     */
    private final io.reactivex.subjects.BehaviorSubject<PeriodEntity> dateSubject = io.reactivex.subjects.BehaviorSubject.create();
    private final MutableLiveData<PeriodEntity> dateMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<CorporateCardRegionEntity>> regionsMutableLiveData = new MutableLiveData<>();
    /**
     * Selected region, city and branch each start as an empty Maybe; confirm reads their current
     * values directly with getValue.
     */
    private final io.reactivex.subjects.BehaviorSubject<Maybe<CorporateCardRegionEntity>> currentRegionSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Maybe.empty());

    private final MutableLiveData<List<CorporateCardCityEntity>> citiesMutableLiveData = new MutableLiveData<>();
    private final io.reactivex.subjects.BehaviorSubject<Maybe<CorporateCardCityEntity>> currentCitySubject = io.reactivex.subjects.BehaviorSubject.createDefault(Maybe.empty());

    private final MutableLiveData<List<CorporateCardBranchEntity>> branchesMutableLiveData = new MutableLiveData<>();
    private final io.reactivex.subjects.BehaviorSubject<Maybe<CorporateCardBranchEntity>> currentBranchSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Maybe.empty());

    private final MutableLiveData<CorporateCardEntity> cardEntityMutableLiveData = new MutableLiveData<>();
    /**
     * Upper bound for the amount, filled from the limit check on each load; it stays 0 until then,
     * so validateAmount rejects every amount before the first load succeeds.
     */
    private int limit;

    private final DecimalFormat validateDecimalFormat;

    public CorporateCardCashOrderViewModel(ProfileAccountRouter router, MelsaTraInfoStorage melsaTraInfoStorage, MelsaTraStorage melsaTraStorage, FuelLabels melsaTraResources) {
        this.router = router;
        this.melsaTraInfoStorage = melsaTraInfoStorage;
        this.melsaTraStorage = melsaTraStorage;
        this.melsaTraResources = melsaTraResources;
        // A space is used as the thousands separator so numbers in validation messages read like
        // 20 000; with no minimum fraction digits, whole values show no decimals.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setGroupingSeparator(' ');
        validateDecimalFormat = new DecimalFormat();
        validateDecimalFormat.setDecimalFormatSymbols(symbols);
        validateDecimalFormat.setMinimumFractionDigits(0);
    }

    public LiveData<CorporateCardEntity> getCardEntityLiveData() {
        return cardEntityMutableLiveData;
    }

    public LiveData<ViewState> getInitNetworkStateLiveData() {
        return initNetworkStateMutableLiveData;
    }

    public LiveData<PeriodEntity> getDateMutableLiveData() {
        return dateMutableLiveData;
    }

    public void setDate(PeriodEntity dateEntity) {
        // A period with neither start nor end counts as no choice and falls back to the default of
        // tomorrow.
        if (dateEntity.getStart() == null && dateEntity.getEnd() == null)
            dateEntity = getDefaultPeriod();
        // Equal periods are ignored so the branch list is not reloaded for an unchanged date.
        if (!dateEntity.equals(dateMutableLiveData.getValue())) {
            dateMutableLiveData.setValue(dateEntity);
            dateSubject.onNext(dateEntity);
        }
    }

    public LiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }

    public LiveData<Boolean> getChangeProgress() {
        return changeProgress;
    }

    public ObservableField<String> getCashOrderAmount() {
        return cashOrderAmount;
    }

    public LiveData<List<CorporateCardRegionEntity>> getRegionsLiveData() {
        return regionsMutableLiveData;
    }

    public LiveData<List<CorporateCardCityEntity>> getCitiesLiveData() {
        return citiesMutableLiveData;
    }

    public LiveData<List<CorporateCardBranchEntity>> getBranchesLiveData() {
        return branchesMutableLiveData;
    }

    public void setCorporateCardEntity(CorporateCardEntity corporateCardEntity) {
        cardEntityMutableLiveData.setValue(corporateCardEntity);
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Seeds the date before the branch pipeline subscribes, so dateSubject already holds a
        // value for combineLatest.
        setDate(getDefaultPeriod());

        // Each retry event restarts the initial load, and switchMap drops any load still running.
        // The limit check and the regions are fetched together on the io scheduler and combined
        // into one Pair. The inner onErrorResumeNext turns a failure into completion after the
        // failed state is posted, so the outer chain stays subscribed and a later retry can load
        // again.
        untilCleared(retryPublisher
                .toObservable()
                .switchMap(e -> Observable
                        .combineLatest(
                                melsaTraInfoStorage.getCheckLimit(1000000000, 20000).toObservable(),
                                melsaTraInfoStorage.getRegions().toObservable(),
                                Pair::new
                        )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSubscribe(disposable -> initNetworkStateMutableLiveData.postValue(ViewState.RUNNING))
                        .doOnError(error -> initNetworkStateMutableLiveData.postValue(ViewState.failed(error)))
                        .doOnComplete(() -> initNetworkStateMutableLiveData.postValue(ViewState.SUCCESS))
                        .onErrorResumeNext(Observable.empty())
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            limit = data.first.getLimit();
                            // Resets the amount to the minimum; because set is overridden, this
                            // also pushes the value through the branch pipeline.
                            cashOrderAmount.set(String.valueOf(MIN_AMOUNT));
                            regionsMutableLiveData.setValue(data.second);
                        },
                        error -> initNetworkStateMutableLiveData.postValue(ViewState.failed(error))
                )
        );

        // Loads cities whenever the selected region changes; switchMapSingle disposes the request
        // for a previous region, so a late answer for it never lands.
        untilCleared(getCurrentRegionObservable()
                .switchMapSingle(o -> {
                    CorporateCardRegionEntity region = o.orElse(null);
                    if (region != null) {
                        // Errors are shown through the router and replaced by Single.never, so the
                        // region chain survives and no list is emitted; doFinally hides the
                        // progress on success, on error or on disposal.
                        return melsaTraInfoStorage
                                .getCities(region.getId())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .doOnSubscribe(disposable -> {
                                    // Before the request starts, the old city list and the city
                                    // selection are cleared, so branch loading stops until a city
                                    // of the new region is picked.
                                    changeProgress.postValue(true);
                                    citiesMutableLiveData.postValue(null);
                                    currentCitySubject.onNext(Maybe.empty());
                                })
                                .doFinally(() -> changeProgress.postValue(false))
                                .doOnError(throwable -> router.showError(throwable.getMessage()))
                                .onErrorResumeNext(error -> Single.never());
                    } else {
                        // With no region, the city list is emptied and nothing further is emitted
                        // until another region arrives.
                        return Single
                                .<List<CorporateCardCityEntity>>never()
                                .doOnSubscribe(disposable -> citiesMutableLiveData.postValue(null));
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        citiesMutableLiveData::setValue,
                        error -> router.showError(error.getMessage())
                )
        );

        // Loads branches from the latest city, date and amount; combineLatest emits only after all
        // three have a value, so no request is made before a valid amount passes. A null city
        // yields no request, and switchMap cancels a request made for older inputs. The region id
        // is read from currentRegionSubject with get, so a region must be held whenever a city is.
        // Request errors are shown through the router and swallowed, which keeps the chain alive.
        untilCleared(Observable
                .combineLatest(
                        getCurrentCityObservable(),
                        dateSubject.hide().distinctUntilChanged(PeriodEntity::equals),
                        cashOrderAmountSubject
                                .hide()
                                .debounce(400, TimeUnit.MILLISECONDS)
                                .switchMap(s -> Observable
                                        .just(s)
                                        .map(a -> TextUtils.isEmpty(a) ? "0" : a)
                                        .map(Integer::parseInt)
                                        .doOnNext(this::validateAmount)
                                        .doOnError(errorEvent::postValue)
                                        .onErrorResumeNext((Throwable error) -> Observable.empty())
                                )
                                .distinctUntilChanged((o, o2) -> {
                                    // The amount stream waits 400 ms after the last edit, treats
                                    // empty text as 0 and parses it; a value that fails parsing or
                                    // validateAmount is posted to errorEvent and dropped, so
                                    // branches keep their last valid amount. Consecutive values
                                    // then count as equal when both are below the minimum, both
                                    // are above the limit or both are off the 100 step, and
                                    // otherwise they compare by value: 20000 followed by 20000
                                    // sends no request, while 20100 does.
                                    if ((o < MIN_AMOUNT && o2 < MIN_AMOUNT)
                                            || (o > limit && o2 > limit)
                                            || (o % MULTIPLE_AMOUNT != 0 && o2 % MULTIPLE_AMOUNT != 0))
                                        return true;
                                    else
                                        return o.equals(o2);
                                }),
                        (cityOptional, periodEntity, amount) -> new BranchesRequest(cityOptional.orElse(null), periodEntity, amount))
                .switchMap(request -> request.getCityEntity() == null ? Observable.<List<CorporateCardBranchEntity>>empty() : melsaTraInfoStorage
                        .getBranches(
                                currentRegionSubject.getValue().get().getId(),
                                request.getCityEntity().getId(),
                                request.getAmount(),
                                request.getPeriodEntity()
                        )
                        .toObservable()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> changeProgress.postValue(true))
                        .doAfterTerminate(() -> changeProgress.postValue(false))
                        .doOnError(throwable -> router.showError(throwable.getMessage()))
                        .onErrorResumeNext(Observable.empty())
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            branchesMutableLiveData.setValue(data);
                            // drop the selected branch if it is not in the new list
                            CorporateCardBranchEntity branchEntity = currentBranchSubject.getValue().orElse(null);
                            if (branchEntity != null) {
                                boolean haveSameBranch = false;
                                for (CorporateCardBranchEntity entity : data) {
                                    // Matching by id keeps a selection whose entity object was
                                    // replaced by the reload; the loop stops at the first match.
                                    if (entity.getId().equals(branchEntity.getId())) {
                                        haveSameBranch = true;
                                        break;
                                    }
                                }

                                if (!haveSameBranch) {
                                    currentBranchSubject.onNext(Maybe.empty());
                                }
                            }
                        },
                        error -> router.showError(error.getMessage())
                )
        );

        // Any city change, including back to none, clears the branch selection and hides the old
        // list until the branch pipeline delivers the list for the new city.
        untilCleared(getCurrentCityObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cityEntityMaybe -> {
                    currentBranchSubject.onNext(Maybe.empty());
                    branchesMutableLiveData.setValue(null);
                })
        );
        // Sent after all subscriptions are set up, so the first load starts with every chain
        // already listening.
        sendRetryEvent();
    }

    /**
     * Closes the screen through the router itself and returns false.
     */
    public boolean onAllowBackPressed() {
        router.close();
        return false;
    }

    /**
     * Validates the form and submits the order. Checks run in a fixed order and the first failure
     * ends the chain: amount format, amount limits, region, city, branch, then card. Each failure
     * goes to errorEvent. On success the request is paired with the storage result, the screen is
     * closed, and a confirmation is shown only when that result is true. Progress stays on from
     * subscription until the chain ends.
     */
    public void confirm() {
        untilCleared(Observable.just(true)
                .flatMap(ready -> {
                    int amountInt;
                    try {
                        // Parses the raw field text, not the debounced value; null or non-numeric
                        // text throws NumberFormatException, which is reported as a format error
                        // under the amount tag.
                        amountInt = Integer.parseInt(cashOrderAmount.get());
                    } catch (NumberFormatException e) {
                        return Observable.error(new ValidationException(melsaTraResources.getAmountFormatError(), "amount_tag"));
                    }

                    CorporateCardRegionEntity region = currentRegionSubject.getValue().orElse(null);
                    CorporateCardCityEntity corporateCardCityEntity = currentCitySubject.getValue().orElse(null);
                    CorporateCardBranchEntity branchEntity = currentBranchSubject.getValue().orElse(null);
                    CorporateCardEntity corporateCardEntity = cardEntityMutableLiveData.getValue();
                    try {
                        validateAmount(amountInt);
                    } catch (ValidationException e) {
                        return Observable.error(e);
                    }

                    if (region == null) {
                        return Observable.error(new ValidationException(melsaTraResources.getRegionRequiredError(), "region_tag"));
                    } if (corporateCardCityEntity == null) {
                        return Observable.error(new ValidationException(melsaTraResources.getCityRequiredError(), "city_tag"));
                    }  else if (branchEntity == null) {
                        return Observable.error(new ValidationException(melsaTraResources.getBranchRequiredError(), "branch_tag"));
                    } else if (corporateCardEntity == null) {
                        // A missing card yields a plain Exception instead of a
                        // ValidationException, so it carries no field tag.
                        return Observable.error(new Exception(melsaTraResources.getCardNotFoundError()));
                    } else {
                        // The date is read from dateSubject, which onInit seeded, so it holds at
                        // least the default period.
                        return Observable.just(new CashOrderRequest(
                                region,
                                corporateCardCityEntity,
                                branchEntity,
                                corporateCardEntity.getId(),
                                amountInt,
                                dateSubject.getValue()
                        ));
                    }
                })
                .flatMap(request ->
                        melsaTraStorage
                                .createCardOrder(
                                        request.getRegionEntity(),
                                        request.getCityEntity(),
                                        request.getBranchEntity(),
                                        request.getCardId(),
                                        request.getAmount(),
                                        limit,
                                        request.getDate()
                                )
                                .toObservable(),
                        Pair::new
                )
                .doOnSubscribe(disposable -> changeProgress.postValue(true))
                .doAfterTerminate(() -> changeProgress.postValue(false))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            // The screen closes on any successful response; the message uses the
                            // amount, the start day formatted with sdf and the branch name.
                            router.close();
                            if (data.second) {
                                CashOrderRequest cashOrderRequest = data.first;
                                router.showMessage(
                                        melsaTraResources.getCashOrderCreatedMessage(
                                                String.valueOf(cashOrderRequest.getAmount()),
                                                sdf.format(cashOrderRequest.getDate().getStart()),
                                                cashOrderRequest.getBranchEntity().getName()
                                        )
                                );
                            }
                        },
                        errorEvent::postValue
                )
        );
    }

    /**
     * Checks run in order and only the first failure is thrown: below MIN_AMOUNT, above limit,
     * then off the 100 step. For example, 150 reports the minimum even though it is also off the
     * step, and with a limit of 50000 the value 60050 reports the maximum. Numbers in messages use
     * validateDecimalFormat, so the minimum appears as 20 000.
     */
    private void validateAmount(int amountInt) throws ValidationException {
        if (amountInt < MIN_AMOUNT) {
            throw new ValidationException(
                    melsaTraResources.getMinAmountError(validateDecimalFormat.format(MIN_AMOUNT)),
                    AMOUNT_TAG
            );
        } else if (amountInt > limit) {
            throw new ValidationException(
                    melsaTraResources.getMaxAmountError(validateDecimalFormat.format(limit)),
                    AMOUNT_TAG
            );
        } else if (amountInt % MULTIPLE_AMOUNT != 0) {
            throw new ValidationException(
                    melsaTraResources.getAmountMultipleError(validateDecimalFormat.format(MULTIPLE_AMOUNT)),
                    AMOUNT_TAG
            );
        }
    }

    /**
     * Linear scan of the loaded regions; an unknown id leaves the selection unchanged. The list
     * must be loaded first, since iterating a null value throws NullPointerException.
     */
    public void setCurrentRegionById(String regionId) {
        for (CorporateCardRegionEntity region : getRegionsLiveData().getValue()) {
            if (region.getId().equals(regionId)) {
                currentRegionSubject.onNext(Maybe.of(region));
            }
        }
    }

    /**
     * Same scan over the city list, which is null while a region's cities load or when no region
     * is set; a match selects the city and so starts the branch request.
     */
    public void setCurrentCityById(String cityId) {
        for (CorporateCardCityEntity city : getCitiesLiveData().getValue()) {
            if (city.getId().equals(cityId)) {
                currentCitySubject.onNext(Maybe.of(city));
            }
        }
    }

    /**
     * Same scan over the branch list, which the city observer sets to null on every city change.
     */
    public void setCurrentBranchById(String branchId) {
        for (CorporateCardBranchEntity branch : getBranchesLiveData().getValue()) {
            if (branch.getId().equals(branchId)) {
                currentBranchSubject.onNext(Maybe.of(branch));
            }
        }
    }

    /**
     * distinctUntilChanged compares by Maybe.equals, so re-selecting an equal region does not
     * reload its cities.
     */
    public Observable<Maybe<CorporateCardRegionEntity>> getCurrentRegionObservable() {
        return currentRegionSubject.hide().distinctUntilChanged();
    }

    public Observable<Maybe<CorporateCardCityEntity>> getCurrentCityObservable() {
        return currentCitySubject.hide().distinctUntilChanged();
    }

    public Observable<Maybe<CorporateCardBranchEntity>> getCurrentBranchObservable() {
        return currentBranchSubject.hide().distinctUntilChanged();
    }

    /**
     * Start and end are two Date objects at the same instant, now plus one calendar day.
     */
    public PeriodEntity getDefaultPeriod() {
        Calendar gc = GregorianCalendar.getInstance();
        gc.add(Calendar.DATE, 1);
        Date endDate = gc.getTime();
        Date startDate = gc.getTime();
        return new PeriodEntity(startDate, endDate);
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Emits a retry event, which reruns the load of the limit and the regions.
     */
    public void reloadData() {
        sendRetryEvent();
    }

    /**
     * Snapshot of the latest city, period and amount combined for one branch request; a null city
     * means no city is selected and no request is made.
     */
    private static class BranchesRequest {
        private final CorporateCardCityEntity cityEntity;
        private final int amount;
        private final PeriodEntity periodEntity;

        public BranchesRequest(CorporateCardCityEntity cityEntity, PeriodEntity periodEntity, int amount) {
            this.cityEntity = cityEntity;
            this.periodEntity = periodEntity;
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public CorporateCardCityEntity getCityEntity() {
            return cityEntity;
        }

        public PeriodEntity getPeriodEntity() {
            return periodEntity;
        }
    }

    /**
     * Validated values captured in confirm; they are passed to the order call and then, through
     * the Pair, back out for the confirmation message.
     */
    private static class CashOrderRequest {
        private final CorporateCardRegionEntity regionEntity;
        private final CorporateCardCityEntity cityEntity;
        private final CorporateCardBranchEntity branchEntity;
        private final String cardId;
        private final int amount;
        private final PeriodEntity date;

        public CashOrderRequest(CorporateCardRegionEntity regionEntity, CorporateCardCityEntity cityEntity, CorporateCardBranchEntity branchEntity, String cardId, int amount, PeriodEntity date) {
            this.regionEntity = regionEntity;
            this.cityEntity = cityEntity;
            this.branchEntity = branchEntity;
            this.cardId = cardId;
            this.amount = amount;
            this.date = date;
        }

        public int getAmount() {
            return amount;
        }

        public CorporateCardBranchEntity getBranchEntity() {
            return branchEntity;
        }

        public String getCardId() {
            return cardId;
        }

        public CorporateCardCityEntity getCityEntity() {
            return cityEntity;
        }

        public PeriodEntity getDate() {
            return date;
        }

        public CorporateCardRegionEntity getRegionEntity() {
            return regionEntity;
        }
    }

    /**
     * Tags paired with ValidationException messages; confirm passes the same strings as literals.
     */
    protected static final String AMOUNT_TAG = "amount_tag";
    protected static final String REGION_TAG = "region_tag";
    protected static final String CITY_TAG = "city_tag";
    protected static final String BRANCH_TAG = "branch_tag";
}
