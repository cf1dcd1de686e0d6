/*
 * Drives the screen for opening a new deposit. The constructor seeds a shared NewDepositModel with
 * the chosen rate, today's start date and a default close date. The setters copy each user choice
 * into that model and mirror most of them in LiveData for the view. onInit loads accounts and
 * signers on every retry event. createDeposit validates the model, maps it to request options,
 * submits them through DepositsStorage and then navigates or shows a message through the routers.
 */
package ua.renlalix.cb.ui.deposit_new;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import app.dateutil.DateUtils;
import deposits.DepositSignNavigator;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.payments.schedule.PaymentAmountMode;
import app.payments.schedule.RegularPaymentFrequency;
import data.repository.DepositsStorage;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.deposit_regular.mappers.RegularPaymentRequestMapper;
import ua.renlalix.cb.ui.deposits_root.DepositsRootScreen;
import ua.renlalix.cb.utils.rest.models.Company;
import deposit3.DepositValidator;

import io.reactivex.Observable;

public class NewDepositViewModel extends AppViewModel{
    protected final Context context;
    protected final ProfileAccountRouter router;
    private final DepositSignNavigator depositsRouter;
    private final DepositValidator validator;



    private final Company company;
    private final DepositRatesEntity depositRatesEntity;
    private final DepositRateEntity depositRateEntity;
    private final NewDepositModel newDepositModel;
    private final DepositsStorage depositsStorage;
    private final AmountFormatMapper bigDecimalMapper;
    private final DateStringMapper dateTimeMapper;

    /**
     * The moment the view model was built, kept with its time of day; the model receives the
     * start-of-day version.
     */
    private final Date openDate;
    /**
     * Allowed range for the close date, derived from the rate's range in the constructor.
     */
    private final PeriodEntity closePeriod;
    /**
     * Allowed range for the regular payment start date: from construction time to three years
     * later.
     */
    private final PeriodEntity regularPaymentPeriod;


    /**
     * Receives any exception thrown while validating, mapping or starting the request in
     * createDeposit.
     */
    protected final SingleLiveEvent<Throwable>  validateErrorEvent = new SingleLiveEvent<>();
    private final MutableLiveData<AccountEntity> accountMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Date> closeDateMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> capitalizePercents = new MutableLiveData<>();
    /**
     * Starts as true so the view shows loading before the first accounts and signers arrive.
     */
    private final MutableLiveData<Boolean> initProgress = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isRegularPaymentMutableLiveData = new MutableLiveData<>();

    //Регулярный платеж
    private final MutableLiveData<PaymentAmountMode> regularPaymentTypeMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<RegularPaymentFrequency> regularPaymentPeriodMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Date> regularPaymentStartDateMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<DepositSignerEntity>> signerEntitiesMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<DepositSignerEntity> signerEntityMutableLiveData = new MutableLiveData<>();




    public NewDepositViewModel(Context context,
                               ProfileAccountRouter router,
                               DepositSignNavigator depositsRouter,
                               DepositValidator validator,
                               Company company,
                               DepositRatesEntity depositRatesEntity,
                               DepositRateEntity depositRateEntity,
                               NewDepositModel newDepositModel,
                               DepositsStorage depositsStorage,
                               AmountFormatMapper bigDecimalMapper,
                               DateStringMapper dateTimeMapper) {
        this.context = context;
        this.router = router;
        this.depositsRouter = depositsRouter;
        this.validator = validator;
        this.company = company;
        this.depositRatesEntity = depositRatesEntity;
        this.depositRateEntity = depositRateEntity;
        this.newDepositModel = newDepositModel;
        this.depositsStorage = depositsStorage;
        this.bigDecimalMapper = bigDecimalMapper;
        this.dateTimeMapper = dateTimeMapper;

        // Must come first: it sets the deposit currency that the model uses to filter accounts and
        // to enable or disable its regular payment settings.
        newDepositModel.setDepositRatesEntity(depositRatesEntity);

        Calendar calendarOpen = GregorianCalendar.getInstance();
        openDate = calendarOpen.getTime();
        // The model stores the start of today, not the current instant.
        setStartDate(openDate);

        Calendar earliestCloseCalendar = GregorianCalendar.getInstance();
        Calendar latestCloseCalendar = GregorianCalendar.getInstance();
        // With no range, every calendar stays at the current time, so the default close date and
        // both ends of closePeriod fall on today.
        if (depositRateEntity.getRange() != null) {

            boolean isMonth = depositRateEntity.getRangeType() == DepositRateEntity.RangeType.MONTH;

            int start = depositRateEntity.getRange().getRangeStart();
            int end = depositRateEntity.getRange().getRangeEnd();
            // Open-ended range. For example, MONTH with start 3 and end 0 puts the default and the
            // earliest close date at today plus 3 months plus 1 day, and the latest close date two
            // years after that.
            if (start != 0 && end == 0) {
                calendarOpen.add(isMonth ? Calendar.MONTH : Calendar.DAY_OF_YEAR, start);
                calendarOpen.add(Calendar.DAY_OF_YEAR, 1);
                earliestCloseCalendar.setTime(calendarOpen.getTime());
                latestCloseCalendar.setTime(calendarOpen.getTime());
                latestCloseCalendar.add(Calendar.YEAR, 2);
            }else {
                // Bounded range. For example, MONTH with start 1 and end 12 gives a default close
                // date of today plus 12 months and a close period from today plus 1 month to today
                // plus 12 months. A start and end of 0 also land here and leave everything at
                // today.
                calendarOpen.add(isMonth ? Calendar.MONTH : Calendar.DAY_OF_YEAR, end);
                earliestCloseCalendar.add(isMonth ? Calendar.MONTH : Calendar.DAY_OF_YEAR, start);
                latestCloseCalendar.add(isMonth ? Calendar.MONTH : Calendar.DAY_OF_YEAR, end);
            }
        }

        // Goes through setCloseDate so it is cut to the start of its day before reaching the model
        // and the LiveData.
        setCloseDate(calendarOpen.getTime());

        closePeriod = new PeriodEntity(earliestCloseCalendar.getTime(), latestCloseCalendar.getTime());


        Calendar paymentCalendar = GregorianCalendar.getInstance();
        Date paymentStart = paymentCalendar.getTime();
        paymentCalendar.add(Calendar.YEAR, 3);
        Date paymentEnd = paymentCalendar.getTime();
        regularPaymentPeriod = new PeriodEntity(paymentStart,paymentEnd);

        // The regular payment defaults to starting now, the first day of regularPaymentPeriod.
        setRegularPaymentStartDate(regularPaymentPeriod.getStart());

    }

    /**
     * Submits only when validator.validate returns true; a false result does nothing here. An
     * exception from validation, mapping or starting the request lands in validateErrorEvent
     * instead of propagating.
     */
    public void createDeposit() {
        try {
            if(validator.validate(newDepositModel)){


                RegularPaymentRequestMapper regularRequestMapper = new RegularPaymentRequestMapper<>(bigDecimalMapper,
                        dateTimeMapper);

                // Converts the model into the string map that createDeposit(Map) sends, with the
                // regular payment mapper and both value mappers handed to it.
                Map<String,String> options = new NewDepositRequestMapper(
                        regularRequestMapper,
                        bigDecimalMapper,
                        dateTimeMapper).map(newDepositModel);

                createDeposit(options);
            }
        }catch (Exception e){
            validateErrorEvent.setValue(e);
        }
    }

    public LiveData<AccountEntity> getAccountLiveData() {
        return accountMutableLiveData;
    }

    /**
     * Delegates to the model, so only accounts in the deposit's currency come back, as a new list
     * on each call.
     */
    public List<AccountEntity> getAccountsEntities() {
        return newDepositModel.getAccounts();
    }

    public LiveData<Boolean> getCapitalizePercents() {
        return capitalizePercents;
    }

    public LiveData<Date> getCloseDateLiveData() {
        return closeDateMutableLiveData;
    }

    public PeriodEntity getClosePeriod() {
        return closePeriod;
    }


    public DepositRateEntity getDepositRateEntity() {
        return depositRateEntity;
    }

    public DepositRatesEntity getDepositRatesEntity() {
        return depositRatesEntity;
    }


    public LiveData<Boolean> getInitProgress() {
        return initProgress;
    }

    public LiveData<Boolean> getIsRegularPaymentLiveData() {
        return isRegularPaymentMutableLiveData;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public PeriodEntity getRegularPaymentPeriod() {
        return regularPaymentPeriod;
    }

    public LiveData<RegularPaymentFrequency> getRegularPaymentPeriodLiveData() {
        return regularPaymentPeriodMutableLiveData;
    }

    public LiveData<Date> getRegularPaymentStartDateLiveData() {
        return regularPaymentStartDateMutableLiveData;
    }

    public LiveData<PaymentAmountMode> getRegularPaymentType() {
        return regularPaymentTypeMutableLiveData;
    }

    public LiveData<List<DepositSignerEntity>> getSignerEntitiesLiveData() {
        return signerEntitiesMutableLiveData;
    }

    public LiveData<DepositSignerEntity> getSignerEntityLiveData() {
        return signerEntityMutableLiveData;
    }



    public SingleLiveEvent<Throwable> getValidateErrorEvent() {
        return validateErrorEvent;
    }


    /**
     * True when the rate has no range or its start equals its end, e.g. start 6 and end 6; a range
     * such as 1 to 12 gives false.
     */
    public boolean isFixedCount() {
        return depositRateEntity.getRange() == null ||
                depositRateEntity.getRange().getRangeStart() == depositRateEntity.getRange().getRangeEnd();
    }

    /**
     * Always asks the router to navigate back and then returns false.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    @Override
    protected void onInit() {
        super.onInit();


        // Seeds the view with the model's current regular payment mode, period and ready flag;
        // postValue delivers them later on the main thread.
        regularPaymentTypeMutableLiveData.postValue(newDepositModel.getMode());
        regularPaymentPeriodMutableLiveData.postValue(newDepositModel.getPeriod());
        isRegularPaymentMutableLiveData.postValue(newDepositModel.isReady());

        // Each retry event starts a new load that pairs the latest accounts with the latest
        // signers, with initProgress true while it runs. A failure is turned into an empty stream,
        // so it ends only that attempt with no emission and the outer stream stays subscribed for
        // the next retry.
        untilCleared(retryPublisher.toObservable()
                .flatMap(v -> Observable
                        .combineLatest(
                                depositsStorage.getAccounts().toObservable(),
                                depositsStorage.getSigners().toObservable(),
                                Pair::new
                        )
                        .doOnSubscribe(d -> {initProgress.postValue(true);})
                        .doAfterTerminate(() -> {initProgress.postValue(false);})
                        .onErrorResumeNext((Throwable e) -> {
                            return Observable.empty();
                        }))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(accountsAndSigners -> {

                    // Runs on the main thread because of observeOn, which is what allows the
                    // LiveData below to use setValue.
                    newDepositModel.setAccounts(accountsAndSigners.first);

                    List<DepositSignerEntity> signers = accountsAndSigners.second;

                    // Uses setValue rather than postValue, so setDepositSignerEntityById can read
                    // the list immediately.
                    signerEntitiesMutableLiveData.setValue(signers);
                    // A single signer is selected automatically; with none or several, the user
                    // must choose.
                    if(signers.size() == 1){
                        setDepositSignerEntity(signers.get(0));
                    }
                })
        );
        // Triggers the first load once the chain above is subscribed.
        sendRetryEvent();
    }

    public void setAccount(AccountEntity accountEntity) {
        newDepositModel.setSelectedAccount(accountEntity);
        accountMutableLiveData.postValue(accountEntity);
    }

    public void setCapitalizePercents(Boolean capitalizePercents) {
        this.capitalizePercents.postValue(capitalizePercents);
        newDepositModel.setCapitalizePercents(capitalizePercents);
    }

    public void setCloseDate(Date date) {
        // Normalizes to the start of the day, so the model and the view hold the same date
        // whatever time of day was picked.
        Date close = DateUtils.startOfDay(date);
        closeDateMutableLiveData.postValue(close);
        newDepositModel.setCloseDate(close);
    }

    /**
     * Uses setValue, so it must be called on the main thread; the model keeps only the signer's
     * id.
     */
    public void setDepositSignerEntity(DepositSignerEntity depositSignerEntity) {
        signerEntityMutableLiveData.setValue(depositSignerEntity);
        newDepositModel.setSignerId(depositSignerEntity.getId());
    }

    /**
     * Does nothing if the signer list has not loaded yet or no signer has that id.
     * TextUtils.equals treats two nulls as equal, and only the first match is selected.
     */
    public void setDepositSignerEntityById(String id) {
        List<DepositSignerEntity> list = signerEntitiesMutableLiveData.getValue();
        if (list != null) {
            for (DepositSignerEntity signerEntity : list) {
                if (TextUtils.equals(signerEntity.getId(), id)) {
                    setDepositSignerEntity(signerEntity);
                    break;
                }
            }
        }
    }

    /**
     * Stores the text through the inherited setAmount; setSum is the method that parses text into
     * the model's own paymentSum.
     */
    public void setPaymentSum(String paymentSum) {
        newDepositModel.setAmount(paymentSum);
    }

    public void setRegularPayment(boolean regularPayment) {
        // Publishes the model's ready flag rather than the raw argument, so the view shows
        // whatever isReady derives after the confirmation.
        newDepositModel.setConfirmed(regularPayment);
        isRegularPaymentMutableLiveData.postValue(newDepositModel.isReady());
    }

    public void setRegularPaymentPeriod(RegularPaymentFrequency regularPaymentPeriod) {
        // The model stores the frequency by its enum name, while setRegularPaymentPeriodValue
        // passes free text to updatePeriod instead.
        newDepositModel.setPeriod(regularPaymentPeriod.name());
        regularPaymentPeriodMutableLiveData.postValue(regularPaymentPeriod);
    }


    public void setRegularPaymentPeriodValue(String value) {
        newDepositModel.updatePeriod(value);
    }

    public void setRegularPaymentStartDate(Date date) {
        regularPaymentStartDateMutableLiveData.postValue(date);
        newDepositModel.setDate(date);
    }

    public void setRegularPaymentType(PaymentAmountMode paymentAmountMode) {
        // Stored in the model as the enum name, while the view receives the enum itself.
        newDepositModel.setMode(paymentAmountMode.name());
        regularPaymentTypeMutableLiveData.postValue(paymentAmountMode);
    }

    public void setStartDate(Date date) {
        // Only the model is updated; no LiveData mirrors the start date.
        Date start = DateUtils.startOfDay(date);
        newDepositModel.setStartDate(start);
    }

    public void setSum(String sum) {
        newDepositModel.setPaymentSum(sum);
    }

    /**
     * The storage call runs on the io scheduler and its result is handled on the main thread.
     * progress stays true from subscription until the request finishes either way, and a failed
     * request shows the error's message.
     */
    protected void createDeposit(Map<String, String> options) {

        untilCleared(depositsStorage.createDeposit(options)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(d -> progress.postValue(true))
                .doFinally(() -> progress.postValue(false))
                .subscribe(value -> {
                    // On success the router opens a new account, executes a command for
                    // DepositsRootScreen, calls depositsRouter.open with the company and shows a
                    // success toast, in that order; false shows only the error string.
                    if (value) {
                        router.openNewAccount();
                        router.executeCommand(new DepositsRootScreen());
                        depositsRouter.open(company);

                        router.showSuccessMessage(context.getString(R.string.toast_request_deposit_open_success));

                    } else {
                        router.showMessage(context.getString(R.string.toast_request_deposit_open_error));
                    }
                }, error -> router.showMessage(error.getMessage())));
    }



    public int sumMaxLengthWithCurrencyCode() {
        return 17;
    }
}
