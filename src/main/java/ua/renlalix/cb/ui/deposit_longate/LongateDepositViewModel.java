/*
 * Backs the screen that extends an existing deposit to a new end date. The constructor derives a
 * selectable date window from the deposit's expiration date, or from the current time when there
 * is none. It seeds the end-date LiveData with a default single-day period and, for DSM deposits
 * only, seeds the capitalize-percents flag. The view posts choices back through setNewEndDate and
 * setCapitalizePercents. longateDeposit then sends the deposit and the chosen date to
 * DepositsStorage on an io thread and routes to the deposits root on success.
 */
package ua.renlalix.cb.ui.deposit_longate;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;

import data.repository.DepositsStorage;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.deposits_root.DepositsRootScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LongateDepositViewModel extends AppViewModel {

    /**
     * Holds the period the user picked; longateDeposit reads only its start, which equals its end
     * for the default period.
     */
    private final MutableLiveData<PeriodEntity> endDateMutableLiveData;
    /**
     * Stays without a value for non-DSM deposits, because both the constructor and
     * setCapitalizePercents write it only when isEnablePercentOption is true.
     */
    private final MutableLiveData<Boolean> capitalizePercents;
    /**
     * Set true when the longate request is subscribed and back to false in doFinally, so it clears
     * on success, error or disposal alike.
     */
    private final ObservableBoolean progress;

    private final Context context;
    private final ProfileAccountRouter rootRouter;
    private final DepositsStorage depositsStorage;
    private final DepositEntity deposit;
    private final PeriodEntity dateRange;
    /**
     * Start and end are the same date, so a reset selection still yields a usable start for
     * longateDeposit.
     */
    private final PeriodEntity defaultDatePeriod;

    public LongateDepositViewModel(
            Context context,
            ProfileAccountRouter rootRouter,
            DepositsStorage depositsStorage,
            DepositEntity deposit
    ) {
        endDateMutableLiveData = new MutableLiveData<>();
        capitalizePercents = new MutableLiveData<>();
        progress = new ObservableBoolean();

        this.context = context;
        this.rootRouter = rootRouter;
        this.depositsStorage = depositsStorage;
        this.deposit = deposit;


        Date minDate;
        // A deposit with no expiration date is extended from the current moment instead.
        if (deposit.getExpirationDate() != null) {
            minDate = deposit.getExpirationDate();
        } else {
            minDate = GregorianCalendar.getInstance().getTime();
        }

        // The selectable range starts 30 days after the base date and ends 700 days later
        Calendar startDateCalendar = GregorianCalendar.getInstance();
        startDateCalendar.setTime(minDate);
        startDateCalendar.add(Calendar.DAY_OF_YEAR, 30);

        // Both dates are read before the next add, and Calendar.getTime returns a new Date, so
        // with base date D both stay at D+30 while the calendar moves on to D+730 for endDate.
        Date startDate = startDateCalendar.getTime();
        Date defaultEndDate = startDateCalendar.getTime();

        startDateCalendar.add(Calendar.DAY_OF_YEAR, 700);
        Date endDate = startDateCalendar.getTime();

        this.dateRange = new PeriodEntity(startDate, endDate);
        this.defaultDatePeriod = new PeriodEntity(defaultEndDate, defaultEndDate);

        // postValue hands the value to the main thread, so observers see the default only after
        // that dispatch, not during construction.
        endDateMutableLiveData.postValue(defaultDatePeriod);

        if (isEnablePercentOption()) {
            capitalizePercents.setValue(deposit.getCapitalizePercents());
        }
    }

    public PeriodEntity getDateRange() {
        return dateRange;
    }

    public DepositEntity getDeposit() {
        return deposit;
    }

    public LiveData<PeriodEntity> getEndDateLiveData() {
        return endDateMutableLiveData;
    }

    public ObservableBoolean getProgress() {
        return progress;
    }

    public LiveData<Boolean> isCapitalizePercents() {
        return capitalizePercents;
    }

    public boolean isEnablePercentOption() {
        // Only DSM deposits offer the capitalize option; this check gates both the initial flag
        // and every later change to it.
        return deposit.getType() == DepositTypeEntity.DSM;
    }

    public void longateDeposit() {
        // getValue is read at call time, so the request uses whatever period was last delivered to
        // the LiveData, not one still pending from postValue.
        untilCleared(depositsStorage.longateDeposit(deposit, endDateMutableLiveData.getValue().getStart())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable1) -> progress.set(true))
                .doFinally(() -> progress.set(false))
                .subscribe((aBoolean) -> {
                    // A true result opens the new account and moves to the deposits root screen
                    // before showing success; false shows the error string, and a thrown error
                    // shows its own message.
                    if (aBoolean) {
                        rootRouter.openNewAccount();
                        rootRouter.executeCommand(new DepositsRootScreen());
                        rootRouter.showSuccessMessage(context.getString(R.string.renew_dep_success));
                    } else {
                        rootRouter.showMessage(context.getString(R.string.renew_dep_err));
                    }
                }, throwable -> rootRouter.showMessage(throwable.getMessage())));
    }



    /**
     * Always delegates navigation to the router and reports false to the caller.
     */
    public boolean onAllowBackPressed() {
        rootRouter.navigateBack();
        return false;
    }

    public void setCapitalizePercents(Boolean aBoolean) {
        if (!isEnablePercentOption()) {
            return;
        }

        // The flag is written onto the deposit entity itself, so it travels with the same object
        // longateDeposit later sends to storage.
        deposit.setCapitalizePercents(aBoolean);
        capitalizePercents.postValue(aBoolean);
    }

    public void setNewEndDate(PeriodEntity periodEntity) {
        // Only a period with both ends null counts as a cleared selection and falls back to the
        // default; a period with one null end is posted as it is.
        if (periodEntity.getStart() == null && periodEntity.getEnd() == null) {
            periodEntity = defaultDatePeriod;
        }

        endDateMutableLiveData.postValue(periodEntity);
    }
}
