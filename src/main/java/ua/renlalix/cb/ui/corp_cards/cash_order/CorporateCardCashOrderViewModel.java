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

import ub.k_2;
import ub.p_2;

import app.livedata.SingleLiveEvent;

import app.labels.FuelLabels;

import storage.CorporateCardsInfoStorage;
import storage.CorporateCardsStorage;

/**
 * View model for ordering cash from a corporate card: it holds the chosen region, city, branch,
 * date and amount, loads the matching lists, and submits the order.
 */
public class CorporateCardCashOrderViewModel extends AppViewModel {

    private static final int MULTIPLE_AMOUNT = 100;
    /**
     * Smallest amount allowed. It is also the value the amount field gets once the limit has
     * loaded.
     */
    private static final int MIN_AMOUNT = 20000;

    private final ProfileAccountRouter router;
    private final CorporateCardsInfoStorage melsaTraInfoStorage;
    private final CorporateCardsStorage melsaTraStorage;
    private final FuelLabels melsaTraResources;

    /**
     * Used only to format the start date shown in the success message. SimpleDateFormat is not
     * thread-safe, so it must only be used on the observing thread.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    private final MutableLiveData<ViewState> initNetworkStateMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> changeProgress = new MutableLiveData<>(false);
    protected final SingleLiveEvent<Throwable> errorEvent = new SingleLiveEvent<>();

    /**
     * Every set() is also pushed into cashOrderAmountSubject, so typing into the bound field
     * drives the branch reload. Setting the value directly on the subject would skip the field.
     */
    private final ObservableField<String> cashOrderAmount = new ObservableField<String>() {
        @Override
        public void set(String value) {
            super.set(value);
            cashOrderAmountSubject.n(value);
        }
    };
    private final tc.a_2<String> cashOrderAmountSubject = tc.a_2.q1();

    private final tc.a_2<PeriodEntity> dateSubject = tc.a_2.q1();
    private final MutableLiveData<PeriodEntity> dateMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<CorporateCardRegionEntity>> regionsMutableLiveData = new MutableLiveData<>();
    private final tc.a_2<Maybe<CorporateCardRegionEntity>> currentRegionSubject = tc.a_2.r1(Maybe.empty());

    private final MutableLiveData<List<CorporateCardCityEntity>> citiesMutableLiveData = new MutableLiveData<>();
    private final tc.a_2<Maybe<CorporateCardCityEntity>> currentCitySubject = tc.a_2.r1(Maybe.empty());

    private final MutableLiveData<List<CorporateCardBranchEntity>> branchesMutableLiveData = new MutableLiveData<>();
    private final tc.a_2<Maybe<CorporateCardBranchEntity>> currentBranchSubject = tc.a_2.r1(Maybe.empty());

    private final MutableLiveData<CorporateCardEntity> cardEntityMutableLiveData = new MutableLiveData<>();
    private int limit;

    private final DecimalFormat validateDecimalFormat;

    public CorporateCardCashOrderViewModel(ProfileAccountRouter router, CorporateCardsInfoStorage melsaTraInfoStorage, CorporateCardsStorage melsaTraStorage, FuelLabels melsaTraResources) {
        this.router = router;
        this.melsaTraInfoStorage = melsaTraInfoStorage;
        this.melsaTraStorage = melsaTraStorage;
        this.melsaTraResources = melsaTraResources;
        // Grouping uses a space, so 20000 appears in error texts as "20 000". Fraction digits are
        // not forced, so whole amounts show no decimals.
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
        // A period with neither bound set stands for "no choice" and becomes the default period.
        if (dateEntity.getStart() == null && dateEntity.getEnd() == null)
            dateEntity = getDefaultPeriod();
        // Repeating an equal period emits nothing, which avoids a second branch request.
        if (!dateEntity.equals(dateMutableLiveData.getValue())) {
            dateMutableLiveData.p(dateEntity);
            dateSubject.n(dateEntity);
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
        cardEntityMutableLiveData.p(corporateCardEntity);
    }

    @Override
    protected void onInit() {
        super.onInit();

        // The date is set before the branch pipeline subscribes, so the subject already holds a
        // value that the combine can use.
        setDate(getDefaultPeriod());

        // Each retry event reloads the limit and the regions together. The inner error is reported
        // as a failed state and then swallowed, so the outer stream stays alive for the next
        // retry.
        untilCleared(retryPublisher
                .I()
                .R0(e -> k_2
                        .j(
                                melsaTraInfoStorage.checkLimit(1000000000, 20000).O(),
                                melsaTraInfoStorage.getRegions().O(),
                                Pair::new
                        )
                        .P0(sc.a_2.c())
                        .L(disposable -> initNetworkStateMutableLiveData.m(ViewState.RUNNING))
                        .I(error -> initNetworkStateMutableLiveData.m(ViewState.failed(error)))
                        .G(() -> initNetworkStateMutableLiveData.m(ViewState.SUCCESS))
                        .r0(it -> k_2.P())
                )
                .P0(sc.a_2.c())
                .p0(xb.a_2.a())
                .L0(
                        data -> {
                            // The limit must be stored before the amount is set. Setting the
                            // amount starts validation, and validation compares against the limit.
                            limit = data.first.getLimit();
                            cashOrderAmount.set(String.valueOf(MIN_AMOUNT));
                            regionsMutableLiveData.p(data.second);
                        },
                        error -> initNetworkStateMutableLiveData.m(ViewState.failed(error))
                )
        );

        // Switching to another region reloads the cities. Subscribing to the request clears the
        // old cities and the selected city first, so a city from the old region cannot stay
        // selected. An empty region only clears the list.
        untilCleared(getCurrentRegionObservable()
                .T0(o -> {
                    CorporateCardRegionEntity region = o.orElse(null);
                    if (region != null) {
                        return melsaTraInfoStorage
                                .getCities(region.getId())
                                .H(sc.a_2.c())
                                .k(disposable -> {
                                    changeProgress.m(true);
                                    citiesMutableLiveData.m(null);
                                    currentCitySubject.n(Maybe.empty());
                                })
                                .h(() -> changeProgress.m(false))
                                .i(throwable -> router.showError(throwable.getMessage()))
                                .x(error -> p_2.v());
                    } else {
                        return p_2
                                .v()
                                .k(disposable -> citiesMutableLiveData.m(null));
                    }
                })
                .P0(sc.a_2.c())
                .p0(xb.a_2.a())
                .L0(
                        citiesMutableLiveData::p,
                        error -> router.showError(error.getMessage())
                )
        );

        // Branches reload only when a city is selected, a period is set and a valid amount has
        // been entered. The combine waits until all three have a value.
        untilCleared(k_2
                .k(
                        getCurrentCityObservable().S(Maybe::isPresent),
                        dateSubject.i0().C(PeriodEntity::equals),
                        cashOrderAmountSubject
                                .i0()
                                .u(400, TimeUnit.MILLISECONDS)
                                .R0(s -> k_2
                                        .m0(s)
                                        .n0(a -> TextUtils.isEmpty(a) ? "0" : a)
                                        .n0(Integer::parseInt)
                                        .K(this::validateAmount)
                                        .I(errorEvent::m)
                                        .r0(error -> k_2.P())
                                )
                                .C((o, o2) -> {
                                    if ((o < MIN_AMOUNT && o2 < MIN_AMOUNT)
                                            || (o > limit && o2 > limit)
                                            || (o % MULTIPLE_AMOUNT != 0 && o2 % MULTIPLE_AMOUNT != 0))
                                        return true;
                                    else
                                        return o.equals(o2);
                                }),
                        (cityOptional, periodEntity, amount) -> new BranchesRequest(cityOptional.get(), periodEntity, amount))
                .R0(request -> melsaTraInfoStorage
                        .getBranches(
                                currentRegionSubject.s1().get().getId(),
                                request.getCityEntity().getId(),
                                request.getAmount(),
                                request.getPeriodEntity()
                        )
                        .O()
                        .P0(sc.a_2.c())
                        .p0(xb.a_2.a())
                        .L(disposable -> changeProgress.m(true))
                        .E(() -> changeProgress.m(false))
                        .I(throwable -> router.showError(throwable.getMessage()))
                        .r0(a -> k_2.P())
                )
                .P0(sc.a_2.c())
                .p0(xb.a_2.a())
                .L0(
                        data -> {
                            // The new list is published before the selection check, so the
                            // observers and the selection check both see the same list.
                            branchesMutableLiveData.p(data);
                            // drop the selected branch if it is not in the new list
                            CorporateCardBranchEntity branchEntity = currentBranchSubject.s1().orElse(null);
                            if (branchEntity != null) {
                                boolean haveSameBranch = false;
                                for (CorporateCardBranchEntity entity : data) {
                                    if (entity.getId().equals(branchEntity.getId())) {
                                        haveSameBranch = true;
                                        break;
                                    }
                                }

                                if (!haveSameBranch) {
                                    currentBranchSubject.n(Maybe.empty());
                                }
                            }
                        },
                        error -> router.showError(error.getMessage())
                )
        );

        // Any change of city, including clearing it, drops the selected branch and the branch
        // list, because branches belong to one city.
        untilCleared(getCurrentCityObservable()
                .p0(xb.a_2.a())
                .K0(cityEntityMaybe -> {
                    currentBranchSubject.n(Maybe.empty());
                    branchesMutableLiveData.p(null);
                })
        );
        sendRetryEvent();
    }

    public boolean onAllowBackPressed() {
        router.close();
        return false;
    }

    public void confirm() {
        // Checks run in this order: the amount format, then the amount rules, then region, city,
        // branch and card. The first check that fails is the error that gets reported. Every
        // failure except a missing card carries the tag of the field it belongs to.
        untilCleared(k_2.m0(true)
                .V(ready -> {
                    int amountInt;
                    try {
                        amountInt = Integer.parseInt(cashOrderAmount.get());
                    } catch (NumberFormatException e) {
                        return k_2.Q(new ValidationException(melsaTraResources.getAmountFormatError(), "amount_tag"));
                    }

                    CorporateCardRegionEntity region = currentRegionSubject.s1().orElse(null);
                    CorporateCardCityEntity corporateCardCityEntity = currentCitySubject.s1().orElse(null);
                    CorporateCardBranchEntity branchEntity = currentBranchSubject.s1().orElse(null);
                    CorporateCardEntity corporateCardEntity = cardEntityMutableLiveData.getValue();
                    try {
                        validateAmount(amountInt);
                    } catch (ValidationException e) {
                        return k_2.Q(e);
                    }

                    if (region == null) {
                        return k_2.Q(new ValidationException(melsaTraResources.getRegionRequiredError(), "region_tag"));
                    } if (corporateCardCityEntity == null) {
                        return k_2.Q(new ValidationException(melsaTraResources.getCityRequiredError(), "city_tag"));
                    }  else if (branchEntity == null) {
                        return k_2.Q(new ValidationException(melsaTraResources.getBranchRequiredError(), "branch_tag"));
                    } else if (corporateCardEntity == null) {
                        return k_2.Q(new Exception(melsaTraResources.getCardNotFoundError()));
                    } else {
                        return k_2.m0(new CashOrderRequest(
                                region,
                                corporateCardCityEntity,
                                branchEntity,
                                corporateCardEntity.getId(),
                                amountInt,
                                dateSubject.s1()
                        ));
                    }
                })
                .W(request ->
                        melsaTraStorage
                                .orderCash(
                                        request.getRegionEntity(),
                                        request.getCityEntity(),
                                        request.getBranchEntity(),
                                        request.getCardId(),
                                        request.getAmount(),
                                        limit,
                                        request.getDate()
                                )
                                .O(),
                        Pair::new
                )
                .L(disposable -> changeProgress.m(true))
                .E(() -> changeProgress.m(false))
                .P0(sc.a_2.c())
                .p0(xb.a_2.a())
                .L0(
                        data -> {
                            // The screen closes on any successful response. The confirmation
                            // message is shown only when the result is true.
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
                        errorEvent::m
                )
        );
    }

    /**
     * Checks run in order: the minimum, then the loaded limit, then multiples of 100. Example:
     * with a limit of 50000, the value 25050 fails only the multiple rule. Before the limit loads
     * it is 0, so every amount fails.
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
     * getValue() returns null until the list has loaded, and this loop would then throw. If no id
     * matches, the current selection stays as it is.
     */
    public void setCurrentRegionById(String regionId) {
        for (CorporateCardRegionEntity region : getRegionsLiveData().getValue()) {
            if (region.getId().equals(regionId)) {
                currentRegionSubject.n(Maybe.of(region));
            }
        }
    }

    public void setCurrentCityById(String cityId) {
        for (CorporateCardCityEntity city : getCitiesLiveData().getValue()) {
            if (city.getId().equals(cityId)) {
                currentCitySubject.n(Maybe.of(city));
            }
        }
    }

    public void setCurrentBranchById(String branchId) {
        for (CorporateCardBranchEntity branch : getBranchesLiveData().getValue()) {
            if (branch.getId().equals(branchId)) {
                currentBranchSubject.n(Maybe.of(branch));
            }
        }
    }

    /**
     * Repeated equal values are filtered out, so setting the same selection again does not trigger
     * a reload.
     */
    public k_2<Maybe<CorporateCardRegionEntity>> getCurrentRegionObservable() {
        return currentRegionSubject.i0().B();
    }

    public k_2<Maybe<CorporateCardCityEntity>> getCurrentCityObservable() {
        return currentCitySubject.i0().B();
    }

    public k_2<Maybe<CorporateCardBranchEntity>> getCurrentBranchObservable() {
        return currentBranchSubject.i0().B();
    }

    /**
     * Start and end are both tomorrow at the current time of day.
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

    public void reloadData() {
        sendRetryEvent();
    }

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

    protected static final String AMOUNT_TAG = "amount_tag";
    protected static final String REGION_TAG = "region_tag";
    protected static final String CITY_TAG = "city_tag";
    protected static final String BRANCH_TAG = "branch_tag";
}
