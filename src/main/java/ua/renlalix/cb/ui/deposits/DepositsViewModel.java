/*
 * Backs a deposits screen with two reactive loading pipelines, one for the deposit list and one
 * for deposit orders. Each pipeline feeds an observable list and a ViewState LiveData. The setters
 * push page type, deposit type and order period through subjects. Each pipeline combines its
 * inputs with the inherited retry publisher, keeps only emissions for its own page, clears its
 * lists on the main thread, then loads from DepositsStorage on the io scheduler. onInit must
 * subscribe both pipelines before it seeds period, type and page, and init drops cached deposits
 * when the current company has changed.
 */
package ua.renlalix.cb.ui.deposits;

import io.reactivex.functions.Consumer;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.MenuCallback;

import data.repository.DepositsStorage;

import app.navigation2.ProfileAccountRouter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.screens3.RefillDepositScreen;
import app.screens3.WithdrawDepositScreen;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.core.entity.MenuEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.analytics.SessionClient;
import app.deposit.screens.CreateDepositScreen;
import app.deposit.screens.DepositDetailsScreen;
import io.reactivex.schedulers.Schedulers;
import errors.ConnectionException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DepositsViewModel extends AppViewModel {

    /**
     * Holds the page currently shown; being a BehaviorSubject, it lets both pipeline filters read
     * the latest page through getValue().
     */
    private final BehaviorSubject<PageType> pageTypeSubject = BehaviorSubject.create();

    /**
     * The type is kept twice: the LiveData, starting at ALL, is read by the view and by the retry
     * step, while the PublishSubject drives the pipeline and drops any value sent before onInit
     * subscribes.
     */
    private final MutableLiveData<DepositsType> depositsTypeMutableLiveData = new MutableLiveData<>(DepositsType.ALL);
    private final PublishSubject<DepositsType> depositsTypeSubject = PublishSubject.create();

    private final MutableLiveData<ViewState> depositsNetworkState = new MutableLiveData<>();
    /**
     * Filled only by the deposits pipeline on the main thread, and cleared before each load, so a
     * failed or empty load leaves it empty.
     */
    private final ObservableList<DepositEntity> deposits = new ObservableArrayList<>();

    /**
     * A BehaviorSubject, so getOrdersPeriod can return the latest period and late subscribers
     * receive it; it holds null until setOrdersPeriod first runs.
     */
    private final BehaviorSubject<PeriodEntity> ordersPeriodSubject = BehaviorSubject.create();
    private final MutableLiveData<ViewState> ordersNetworkState = new MutableLiveData<>();
    private final ObservableList<DepositOrderEntity> orderEntities = new ObservableArrayList<>();

    private final ModuleChannelBridge flutterModuleEngine;
    private final ProfileAccountRouter rootRouter;
    private final DepositsStorage depositsStorage;
    private final SessionClient analytics;
    private final MenuCallback openMenuEventPipelines;

    private final PeriodEntity defaultPeriodEntity;
    /**
     * Company id seen at the last init; it is null before the first call, so the first init never
     * invalidates anything.
     */
    private String companyId;

    public DepositsViewModel(ModuleChannelBridge flutterModuleEngine,
                             ProfileAccountRouter rootRouter,
                             DepositsStorage depositsStorage,
                             SessionClient analytics,
                             MenuCallback openMenuEventPipelines) {
        this.flutterModuleEngine = flutterModuleEngine;
        this.rootRouter = rootRouter;
        this.depositsStorage = depositsStorage;
        this.analytics = analytics;
        this.openMenuEventPipelines = openMenuEventPipelines;

        // The default order period runs from three days before construction to the moment of
        // construction; built at 12:00 on the 10th, it covers 12:00 on the 7th to 12:00 on the
        // 10th. It is computed once and does not move forward later.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -3);
        Date orderStartDate = calendar.getTime();
        Date orderEndDate = Calendar.getInstance().getTime();
        this.defaultPeriodEntity = new PeriodEntity(orderStartDate, orderEndDate);
    }

    public void createDeposit() {
        rootRouter.forwardCommand(new CreateDepositScreen(getCompany()));
    }

    public Company getCompany() {
        return flutterModuleEngine.getCurrentCompany();
    }

    public ObservableList<DepositEntity> getDeposits() {
        return deposits;
    }

    public ArrayList<DepositEntity> getDepositsForRefill() {
        return depositsStorage.getDepositsForRefill();
    }

    public ArrayList<DepositEntity> getDepositsForWithDraw() {
        return depositsStorage.getDepositsForWithdraw();
    }

    public LiveData<ViewState> getDepositsNetworkState() {
        return this.depositsNetworkState;
    }

    public LiveData<DepositsType> getDepositsTypeLiveData() {
        return this.depositsTypeMutableLiveData;
    }

    public ObservableList<DepositOrderEntity> getOrderEntities() {
        return this.orderEntities;
    }

    public LiveData<ViewState> getOrdersNetworkState() {
        return this.ordersNetworkState;
    }

    /**
     * Returns null until onInit sets the first period.
     */
    public PeriodEntity getOrdersPeriod() {
        return this.ordersPeriodSubject.getValue();
    }

    public Observable<PeriodEntity> getOrdersPeriodObservable() {
        return this.ordersPeriodSubject.hide();
    }

    public Observable<PageType> getPageTypeSubject() {
        return this.pageTypeSubject.hide();
    }

    @Override
    public void init() {
        // When the current company differs from the one stored last time, both caches are
        // invalidated and a retry makes the shown page reload for the new company; the id is then
        // stored for the next comparison.
        if (this.companyId != null && !flutterModuleEngine.getCurrentCompany().getId().equals(this.companyId)) {
            this.depositsStorage.invalidateArchiveDeposits();
            this.depositsStorage.invalidateDeposits();
            sendRetryEvent();
        }

        this.companyId = flutterModuleEngine.getCurrentCompany().getId();
        super.init();
    }

    public boolean isAccessDenied() {
        // Access is read from the current company on every call, so it follows company switches;
        // denied access turns every load into a ConnectionException.
        return !getCompany().isAccessAllow_179(AccessAttr.DEPOSITS);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.depositsStorage.clear();
    }

    @Override
    protected void onInit() {
        super.onInit();

        //menu analytics
        untilCleared(this.openMenuEventPipelines.getOpenMenuEvents()
                .filter(it -> it.getId() == R.id.menu_id_deposits)
                .subscribe(it -> this.analytics.trackMenuOpen(it.getEntrySource().getName(), "Deposit")));

        //deposits processing
        untilCleared(Observable.combineLatest(
                this.retryPublisher.hide().toObservable()
                        .filter(ignore -> this.pageTypeSubject.getValue() == PageType.DEPOSITS)
                        .doOnNext(ignore -> {
                            // Retry events pass only while the deposits page is shown, and they
                            // first invalidate the cache for the type held in the LiveData, so the
                            // load that follows fetches anew instead of reusing stored data.
                            if (this.depositsTypeMutableLiveData.getValue() == DepositsType.ARCHIVE) {
                                depositsStorage.invalidateArchiveDeposits();
                            } else {
                                depositsStorage.invalidateDeposits();
                            }
                        })
                , getPageTypeSubject().distinctUntilChanged()
                , this.depositsTypeSubject.hide().distinctUntilChanged()
                , (ignore1, ignore2, it) -> it)
                .filter(it -> this.pageTypeSubject.getValue() == PageType.DEPOSITS)
                .flatMap(it -> Observable.just(it).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(items -> {
                            // combineLatest waits until retry, page and type have each emitted
                            // once, then fires on any change; the page filter drops changes made
                            // while orders are shown. Both bound lists are cleared on the main
                            // thread before the request starts.
                            this.deposits.clear();
                            this.orderEntities.clear();
                        }))
                .switchMapSingle(it -> {
                    // Denied access fails without a request, ARCHIVE reads the archive, and any
                    // other type goes to getDeposits. switchMapSingle disposes a request still
                    // running when a new type or retry arrives, so only the latest result is
                    // added.
                    Single<List<DepositEntity>> response = isAccessDenied() ? Single.error(new ConnectionException())
                            : it == DepositsType.ARCHIVE ? this.depositsStorage.getArchiveDeposits()
                            : this.depositsStorage.getDeposits(it);

                    // the error is already shown, so the outer stream must keep running
                    return response
                            .doOnSubscribe((Consumer<Disposable>) ignore -> this.depositsNetworkState.postValue(ViewState.RUNNING))
                            .doOnError(error -> this.depositsNetworkState.postValue(ViewState.failed(error)))
                            .onErrorResumeNext((Throwable error) -> Single.never())
                            .subscribeOn(Schedulers.io());
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        orderCard -> {
                            // An empty result sets EMPTY and leaves the list cleared; otherwise
                            // the items go into the list emptied just before this request.
                            if (orderCard.isEmpty()) {
                                this.depositsNetworkState.postValue(ViewState.EMPTY);
                            } else {
                                this.deposits.addAll(orderCard);
                                this.depositsNetworkState.postValue(ViewState.SUCCESS);
                            }
                        },
                        error -> this.depositsNetworkState.postValue(ViewState.failed(error))));


        //orders processing
        untilCleared(Observable.combineLatest(
                this.retryPublisher.hide().toObservable()
                , getPageTypeSubject().distinctUntilChanged()
                , getOrdersPeriodObservable().distinctUntilChanged(PeriodEntity::equals)
                , (ignore1, ignore2, it) -> it)
                .filter(it -> this.pageTypeSubject.getValue() == PageType.ORDERS)
                .flatMap(it -> Observable.just(it).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(items -> this.orderEntities.clear()))
                .switchMapSingle(period -> {
                    // Retry events here are not filtered by page, so any retry reloads orders
                    // while the orders page is current. A newer period or retry disposes the
                    // running request. This pipeline clears only the orders list.
                    Single<List<DepositOrderEntity>> response = isAccessDenied() ? Single.error(new ConnectionException())
                            : this.depositsStorage.getOrders(period.getStart(), period.getEnd());

                    // the error is already shown, so the outer stream must keep running
                    return response
                            .doOnSubscribe((Consumer<Disposable>) ignore -> this.ordersNetworkState.postValue(ViewState.RUNNING))
                            .doOnError(error -> this.ordersNetworkState.postValue(ViewState.failed(error)))
                            .onErrorResumeNext((Throwable error) -> Single.never())
                            .subscribeOn(Schedulers.io());
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        orderCard -> {
                            if (orderCard.isEmpty()) {
                                this.ordersNetworkState.postValue(ViewState.EMPTY);
                            } else {
                                this.orderEntities.addAll(orderCard);
                                this.ordersNetworkState.postValue(ViewState.SUCCESS);
                            }
                        },
                        error -> this.ordersNetworkState.postValue(ViewState.failed(error))));

        // These run after both subscriptions so the type value reaches the PublishSubject-fed
        // pipeline and the period subject holds a value for combineLatest. With access denied the
        // page type is never set, so neither pipeline emits and only the failed state shows.
        setOrdersPeriod(this.defaultPeriodEntity);
        setDepositsType(DepositsType.ALL);
        if (isAccessDenied()) {
            this.depositsNetworkState.setValue(ViewState.failed(new ConnectionException()));
        } else {
            // Setting the page and sending a retry supply the last missing inputs of the deposits
            // pipeline, which starts the first load.
            setPageType(PageType.DEPOSITS);
            sendRetryEvent();
        }
    }

    public void refillDeposit() {
        // The refill list is copied into a new ArrayList before it is handed to the screen.
        rootRouter.forwardCommand(new RefillDepositScreen(
                getCompany(),
                new ArrayList<>(getDepositsForRefill())
        ));
    }

    public void reloadDeposits() {
        // Ignored when access is denied; otherwise the retry reloads whichever page is current.
        if (!isAccessDenied()) {
            sendRetryEvent();
        }
    }

    public void setDepositsType(DepositsType depositsType) {
        // postValue applies the LiveData value later on the main thread, whereas the subject emits
        // to the pipeline synchronously.
        this.depositsTypeMutableLiveData.postValue(depositsType);
        this.depositsTypeSubject.onNext(depositsType);
    }

    public void setOrdersPeriod(PeriodEntity period) {
        // A period with both ends null falls back to the default, while a period with only one
        // null end is passed on as it is. Downstream, distinctUntilChanged with equals ignores a
        // period equal to the previous one.
        if (period.getStart() == null && period.getEnd() == null) {
            period = this.defaultPeriodEntity;
        }
        this.ordersPeriodSubject.onNext(period);
    }

    public void setPageType(PageType pageType) {
        this.pageTypeSubject.onNext(pageType);
    }

    public void showDepositDetails(DepositEntity depositEntity) {
        rootRouter.forwardCommand(new DepositDetailsScreen(getCompany(), depositEntity));
    }

    public void withdrawDeposit() {
        rootRouter.forwardCommand(new WithdrawDepositScreen(
                getCompany(),
                new ArrayList<>(getDepositsForWithDraw())
        ));
    }

    /**
     * Chooses which pipeline may load; each pipeline's filter compares against the current value.
     */
    public enum PageType {
        DEPOSITS, ORDERS
    }
}
