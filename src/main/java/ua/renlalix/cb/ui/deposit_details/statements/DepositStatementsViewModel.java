/*
 * Loads the statements of one deposit for a selected period and exposes them as an observable
 * list, plus LiveData for network state and period. The constructor computes a default period,
 * from the deposit start to the start of today, and selects it. onInit combines retry events with
 * the latest period. Each emission clears the list on the main thread, then switchMap starts a new
 * storage request, dropping any pending one. Errors post FAILED and are swallowed so that later
 * retries still work; results are appended on the main thread.
 */
package ua.renlalix.cb.ui.deposit_details.statements;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.dateutil.DateUtils;

import io.reactivex.schedulers.Schedulers;

import data.repository.DepositsStorage;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositStatementEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

public class DepositStatementsViewModel extends AppViewModel {

  private final DepositsStorage depositsStorage;
  private final DepositEntity depositEntity;
  private final SessionClient analytics;
  private final SessionData config;
  private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
  private final MutableLiveData<PeriodEntity> periodMutableLiveData = new MutableLiveData<>();
  private final PeriodEntity defaultPeriod;

  /**
   * A BehaviorSubject keeps the period the constructor sets, so combineLatest in onInit sees it
   * even though it subscribes later.
   */
  private final BehaviorSubject<PeriodEntity> periodSubject = BehaviorSubject.create();

  private final ObservableList<DepositStatementEntity> list = new ObservableArrayList<>();


  public DepositStatementsViewModel(DepositsStorage depositsStorage,
                                    DepositEntity depositEntity, SessionClient analytics,
                                    SessionData config) {
    this.depositsStorage = depositsStorage;
    this.depositEntity = depositEntity;
    this.analytics = analytics;
    this.config = config;


    Calendar calendar = GregorianCalendar.getInstance();
    calendar.setTime(depositEntity.getStartDate());

    // The default period starts no earlier than the beginning of 2019
    if (calendar.get(Calendar.YEAR) < 2019) {
      // Clearing before setting the year gives 1 January 2019 at midnight; e.g. a start on 10 June
      // 2017 becomes 1 January 2019.
      calendar.clear();
      calendar.set(Calendar.YEAR, 2019);
    }

    Date start = calendar.getTime();
    // The period ends at the start of today.
    Date end = DateUtils.startOfDay(GregorianCalendar.getInstance().getTime());


    defaultPeriod = new PeriodEntity(start,  end);

    setPeriod(defaultPeriod);

  }


  public PeriodEntity getDefaultPeriod() {
    return defaultPeriod;
  }

  public ObservableList<DepositStatementEntity> getList() {
    return list;
  }

  public LiveData<ViewState> getNetworkState() {
    return networkState;
  }

  public LiveData<PeriodEntity> getPeriodLiveData() {
    return periodMutableLiveData;
  }


  @Override
  protected void onInit() {
    super.onInit();

    // The analytics event is skipped in offline mode.
    if (!config.isOffline()) {
      analytics.trackEvent("Deposit", "ViewHistoryDeposit");
    }

    // The retry value is discarded and only the period is passed on; combineLatest waits until
    // both sources have emitted.
    untilCleared(Observable.combineLatest(retryPublisher.toObservable(), periodSubject.hide(), (o, period) -> period)
        .flatMap(periodEntity -> {
          return Observable.just(periodEntity)
              .observeOn(AndroidSchedulers.mainThread()).doOnNext(periodEntity1 -> {
            // The adapter observes this list, so clearing happens on the main thread before each
            // new request.
            list.clear();
          });
        })
        .switchMap(periodEntity -> depositsStorage.getStatements(depositEntity.getAccountIBAN(), depositEntity
            .getPercentAccountIBAN(), periodEntity)
            .toObservable()
            .doOnSubscribe(disposable -> networkState.postValue(ViewState.RUNNING))
            .doOnError(throwable -> networkState.postValue(ViewState.failed(throwable)))
            .onErrorResumeNext((Throwable throwable) -> Observable.empty()).subscribeOn(Schedulers.io()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
          // An empty result sets EMPTY and leaves the list cleared; otherwise rows are appended
          // and SUCCESS is set.
          if (list.isEmpty()) {
            networkState.setValue(ViewState.EMPTY);
          } else {
            this.list.addAll(list);
            networkState.setValue(ViewState.SUCCESS);
          }

        }));
    // The first retry event, together with the stored period, triggers the initial load.
    sendRetryEvent();
  }


  public void setPeriod(PeriodEntity period) {

    // A period with neither end set resets to the default period.
    if (period.getStart() == null && period.getEnd() == null) period = defaultPeriod;

    PeriodEntity old = periodMutableLiveData.getValue();

    // Unchanged periods cause no reload; on the first call from the constructor the old value is
    // null, so the default is always emitted.
    if (!period.equals(old)) {
      periodMutableLiveData.setValue(period);
      periodSubject.onNext(period);
    }
  }
}
