/*
 * Drives the deposit refill screen. It loads the client's accounts into the shared
 * RefillDepositModel and records the user's choices of deposit, account, sum and regular-payment
 * schedule in that model. Each choice is also posted to LiveData for the view. On submit it
 * validates the model, maps it to request parameters and sends the refill. The model is what the
 * request is built from, while the LiveData fields only reflect it. Account loading is set up in
 * onInit and runs again on each retry emission, and the refill result either routes to the
 * deposits root or shows a message.
 */
package ua.renlalix.cb.ui.deposit_refill;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.payments.schedule.PaymentAmountMode;
import app.payments.schedule.RegularPaymentFrequency;

import garrevan.DepositRefillValidator;

import deposits.DepositSignNavigator;

import data.repository.DepositsStorage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.deposit_regular.mappers.RegularPaymentRequestMapper;
import ua.renlalix.cb.ui.deposits_root.DepositsRootScreen;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

public class RefillDepositViewModel extends AppViewModel {

    private final ProfileAccountRouter rootRouter;
    private DepositSignNavigator depositsRouter;
    private final DepositsStorage depositsStorage;
    private final RefillDepositModel refillDepositModel;
    private final DepositRefillValidator validator;
    private final AmountFormatMapper bigDecimalMapper;

    /**
     * Receives any exception thrown while validating or mapping the request in refillDeposit().
     */
    protected final SingleLiveEvent<Throwable> validateErrorEvent = new SingleLiveEvent<>();
    private final MutableLiveData<DepositEntity> currentDepositMutableLiveData = new MutableLiveData<>();
    /**
     * Starts true, so the screen shows loading before the first account fetch subscribes. It is
     * set false after that fetch ends, whether it succeeded or failed.
     */
    private final MutableLiveData<Boolean> initProgress = new MutableLiveData<>(true);
    /**
     * Set true while a refill request runs and false in doFinally, so it also clears on error or
     * disposal.
     */
    private final MutableLiveData<Boolean> refillProgress = new MutableLiveData<>();
    private final MutableLiveData<AccountEntity> currentAccountMutableLiveData = new MutableLiveData<>();

    /**
     * These four fields mirror the model's regular-payment state. The readiness flag is re-read
     * from model.isReady() after each change that can affect it.
     */
    private final MutableLiveData<Boolean> isRegularPaymentMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<PaymentAmountMode> regularPaymentTypeMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<RegularPaymentFrequency> regularPaymentPeriodMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Date> regularPaymentStartDateMutableLiveData = new MutableLiveData<>();

    private final Company company;
    /**
     * Kept as passed in the arguments; getDepositEntities hands out this same list.
     */
    private final ArrayList<DepositEntity> depositEntities;
    private final Context context;
    /**
     * Fixed at construction to run from now to three years later and never recomputed.
     */
    private final PeriodEntity regularPaymentPeriod;
    private final DateStringMapper dateTimeMapper;


    public RefillDepositViewModel(Context context, ProfileAccountRouter rootRouter, DepositSignNavigator depositsRouter,
                                  DepositsStorage depositsStorage,
                                  RefillDepositModel refillDepositModel,
                                  DepositRefillValidator validator,
                                  RefillDepositViewModelData data,
                                  AmountFormatMapper bigDecimalMapper,
                                  DateStringMapper dateTimeMapper) {
        this.context = context;
        this.rootRouter = rootRouter;
        this.depositsRouter = depositsRouter;
        this.depositsStorage = depositsStorage;
        this.refillDepositModel = refillDepositModel;
        this.validator = validator;
        this.bigDecimalMapper = bigDecimalMapper;
        this.dateTimeMapper = dateTimeMapper;
        this.company = data.getCompany();
        this.depositEntities = data.getDeposits();

        // Applied first, so the model's enabled flag and account filter reflect the preselected
        // deposit from the start. The deposit LiveData is still empty here, so setCurrentDeposit
        // does not clear an account on this path.
        if (data.getDeposit() != null) {
            setCurrentDeposit(data.getDeposit());
        }

        // For example, a view model created at a given moment gets a period ending at the same
        // calendar moment three years later. The start date then defaults to that period start,
        // and it is both posted and written into the model.
        Calendar cal = GregorianCalendar.getInstance();

        Date now = cal.getTime();
        cal.add(Calendar.YEAR, 3);
        Date threeYearsLater = cal.getTime();

        regularPaymentPeriod = new PeriodEntity(now, threeYearsLater);
        setRegularPaymentStartDate(regularPaymentPeriod.getStart());
    }

    /**
     * Filtered by the selected deposit's currency, as RefillDepositModel.getAccounts does.
     */
    public List<AccountEntity> getAccountsEntities() {
        return refillDepositModel.getAccounts();
    }

    public LiveData<AccountEntity> getCurrentAccountLiveData() {
        return currentAccountMutableLiveData;
    }

    public LiveData<DepositEntity> getCurrentDepositLiveData() {
        return currentDepositMutableLiveData;
    }

    public ArrayList<DepositEntity> getDepositEntities() {
        return depositEntities;
    }

    public LiveData<Boolean> getInitProgress() {
        return initProgress;
    }

    public LiveData<Boolean> getIsRegularPaymentLiveData() {
        return isRegularPaymentMutableLiveData;
    }

    public LiveData<Boolean> getRefillProgress() {
        return refillProgress;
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

    public SingleLiveEvent<Throwable> getValidateErrorEvent() {
        return validateErrorEvent;
    }

    /**
     * True only for the deposit type and currency pair that RefillDepositModel.setSelectedDeposit
     * enables.
     */
    public boolean isAvailableRegular() {
        return refillDepositModel.isEnabled();
    }

    /**
     * Performs the back navigation through the root router itself, then returns false.
     */
    public boolean onAllowBackPressed() {
        rootRouter.navigateBack();
        return false;
    }

    @Override protected void onInit() {
        super.onInit();

        // Seeds the view with the model's current values; postValue delivers them on the main
        // thread later.
        regularPaymentTypeMutableLiveData.postValue(refillDepositModel.getMode());
        regularPaymentPeriodMutableLiveData.postValue(refillDepositModel.getPeriod());
        isRegularPaymentMutableLiveData.postValue(refillDepositModel.isReady());

        // Each retryPublisher emission starts a fresh account fetch on the io scheduler, and
        // flatMap lets it run alongside an earlier fetch that is still pending. initProgress turns
        // true on subscribe and false after termination. Errors become an empty stream, so a
        // failed fetch emits nothing and the outer stream stays alive for the next retry. Results
        // reach the model on the main thread.
        untilCleared(
            this.retryPublisher.toObservable().flatMap(integer ->
                depositsStorage.getAccounts().toObservable()
                    .doOnSubscribe(disposable -> initProgress.postValue(true))
                    .doAfterTerminate(() -> initProgress.postValue(false))
                    .onErrorResumeNext((Throwable throwable) -> Observable.empty())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(refillDepositModel::setAccounts));

        // Called after the subscription above exists, since account fetches only start from a
        // retryPublisher emission.
        sendRetryEvent();
    }

    public void refillDeposit() {
        try {
            // If the validator returns false, nothing is sent and no event fires. An exception
            // from validation or mapping goes to validateErrorEvent instead of propagating. This
            // includes a NullPointerException from a missing deposit or account.
            if (validator.validate(refillDepositModel)) {

                // Mappers are built on each submit from the injected amount and date mappers. The
                // regular-payment mapper produces the base map, and the refill mapper adds its
                // fields to it.
                RegularPaymentRequestMapper<RefillDepositModel> paymentModelMapper =
                        new RegularPaymentRequestMapper<>(bigDecimalMapper, dateTimeMapper);

                RefillDepositRequestMapper mapper = new RefillDepositRequestMapper(paymentModelMapper, bigDecimalMapper);
                Map<String, String> params = mapper.map(refillDepositModel);
                refillDeposit(params);
            }
        } catch (Exception e) {
            validateErrorEvent.setValue(e);
        }
    }

    /**
     * setCurrentDeposit calls this with null to clear the selection; the null goes to the model
     * and is posted to the view.
     */
    public void setCurrentAccount(AccountEntity account) {
        refillDepositModel.setSelectedAccount(account);
        currentAccountMutableLiveData.postValue(account);
    }

    /**
     * Compares against the deposit already held in the LiveData. For example, switching from a UAH
     * deposit to one in another currency clears the chosen account, because accounts are filtered
     * by deposit currency. Switching between two deposits of the same currency keeps the account.
     */
    public void setCurrentDeposit(DepositEntity currentDeposit) {
        DepositEntity entity = currentDepositMutableLiveData.getValue();

        if (entity != null
                && entity.getCurrencyEntity() != currentDeposit.getCurrencyEntity()) {
            setCurrentAccount(null);
        }

        refillDepositModel.setSelectedDeposit(currentDeposit);
        currentDepositMutableLiveData.postValue(currentDeposit);
        // Re-read because a new deposit can enable or disable regular payments in the model.
        isRegularPaymentMutableLiveData.postValue(refillDepositModel.isReady());
    }

    public void setPaymentSum(String sum) {
        // Writes through the inherited setAmount, which is separate from the sum kept by setSum
        // and sent as amt.
        refillDepositModel.setAmount(sum);
    }

    public void setRegularPayment(boolean isRegularPayment) {
        refillDepositModel.setConfirmed(isRegularPayment);
        // The view receives model.isReady() rather than the raw flag passed in.
        isRegularPaymentMutableLiveData.postValue(refillDepositModel.isReady());
    }

    public void setRegularPaymentPeriod(RegularPaymentFrequency frequency) {
        // The model stores the enum name, while the enum itself is posted for the view.
        refillDepositModel.setPeriod(frequency.name());
        regularPaymentPeriodMutableLiveData.postValue(frequency);
    }

    public void setRegularPaymentPeriodValue(String periodValue) {
        // Passes the raw text to the model without posting anything to the view.
        refillDepositModel.updatePeriod(periodValue);
    }

    /**
     * Also called from the constructor with the period start.
     */
    public void setRegularPaymentStartDate(Date regularPaymentStartDate) {
        regularPaymentStartDateMutableLiveData.postValue(regularPaymentStartDate);
        refillDepositModel.setDate(regularPaymentStartDate);
    }

    public void setRegularPaymentType(PaymentAmountMode regularPaymentPeriod) {
        refillDepositModel.setMode(regularPaymentPeriod.name());
        regularPaymentTypeMutableLiveData.postValue(regularPaymentPeriod);
    }

    public void setSum(String sum) {
        // Parsed by the model's amount format; this parsed value is what the request mapper sends
        // as amt.
        refillDepositModel.setSum(sum);
    }

    protected void refillDeposit(Map<String, String> params) {
        // Runs the request on io and handles the result on the main thread, with refillProgress
        // set around it. A true result forwards to the deposits root screen and shows the success
        // toast. False shows the error toast. An error shows its own message as is.
        untilCleared(depositsStorage.refillDeposit(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> refillProgress.postValue(true))
                .doFinally(() -> refillProgress.postValue(false))
                .subscribe(
                        (success) -> {
                            if (success) {
                                rootRouter.forwardCommand(new DepositsRootScreen());
                                rootRouter.showSuccessMessage(context.getString(R.string.toast_request_refill_success));
                            } else {
                                rootRouter.showMessage(context.getString(R.string.toast_request_refill_error));
                            }
                        },
                        (error) -> {
                            rootRouter.showMessage(error.getMessage());
                        }
                ));
    }

    public int sumMaxLengthWithCurrencyCode() {
        // Fixed value that does not depend on the selected deposit or any model state.
        return 17;
    }
}
