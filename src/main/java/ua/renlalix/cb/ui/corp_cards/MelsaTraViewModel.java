/*
 * Drives the corporate cards screen. It loads the corporates for the selected card type, tracks
 * the current corporate, renames it, fetches company limits and logs a menu analytics event.
 * onInit wires two RxJava pipelines that are kept until the view model is cleared. One tracks taps
 * on the cards menu item. The other combines the debounced type subject with retryPublisher and
 * starts a storage load for each combination, then publishes the load state and the first
 * corporate. init compares the current company with the last one seen; if it differs, it empties
 * the three storages and requests a reload. Results reach the UI through LiveData, single-shot
 * events and hidden subjects.
 */
package ua.renlalix.cb.ui.corp_cards;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.SessionClient;
import app.dialog.MenuCallback;
import app.labels.FuelLabels;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;

import errors.ConnectionException;

import storage.CardPaymentsStorage;
import data.repository.MelsaTraInfoStorage;
import data.repository.MelsaTraStorage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.RaltaTiaInfoUser;
import ua.renlalix.cb.core.entity.CorporateCardCompanyLimitsEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MelsaTraViewModel extends AppViewModel {
    /**
     * Moves through RUNNING when a load is subscribed, a failed state on error, and EMPTY or
     * SUCCESS when a list arrives.
     */
    private final MutableLiveData<ViewState> loadCorporatesNetworkState;


    private final FuelLabels melsaTraResources;
    private final SessionClient analytics;

    /**
     * Wraps the value in Maybe so that "no current corporate" can be emitted, because RxJava 2
     * subjects reject null. Created without a default, so getValue is null until the first set.
     */
    private final BehaviorSubject<Maybe<CorporateEntity>> corporateEntitySubject;
    /**
     * Starts at CORPORATE, so the load pipeline has a type before any setCurrentType call.
     */
    private final BehaviorSubject<CorporateEntity.Type> melsaTraTypeSubject;

    /**
     * Single-shot event that carries the user info read from storage. It is posted at most once
     * each time the availability flag is re-armed.
     */
    private final SingleLiveEvent<RaltaTiaInfoUser> loadRaltaTiaInfoUserEvent;

    private final MutableLiveData<ShowCardsType> showCardsTypeMutableLiveData;

    private final ProfileAccountRouter rootRouter;

    private final MelsaTraStorage melsaTraStorage;
    private final MelsaTraInfoStorage melsaTraInfoStorage;

    /**
     * Stays null until the first successful load, then holds the latest list.
     */
    private List<CorporateEntity> corporateEntities;

    private final MenuCallback openMenuEventPipelines;
    /**
     * Company recorded by the previous init call; null before the first one, which keeps the first
     * init from reloading.
     */
    private Company lastCompany;

    private final ModuleChannelBridge flutterModuleEngine;
    private final MutableLiveData<LimitsViewState> limitsViewStateMutableLiveData;
    private final SingleLiveEvent<CorporateCardCompanyLimitsEntity> showLimitsSingleLiveEvent;
    private final CardPaymentsStorage cardPaymentsStorage;
    /**
     * Gate for the user info event. onInit and clear set it to true, and the first load result,
     * success or failure, sets it to false after posting.
     */
    private boolean isShowRaltaTiaInfoUserAvailable;
    /**
     * Set when a load fails with ConnectionException; nothing in this class sets it back to false.
     */
    private boolean isAccessDenied;

    public MelsaTraViewModel(ProfileAccountRouter rootRouter,
                                   MelsaTraStorage melsaTraStorage,
                                   MelsaTraInfoStorage melsaTraInfoStorage,
                                   CardPaymentsStorage cardPaymentsStorage,
                                   FuelLabels melsaTraResources,
                                   SessionClient analytics,
                                   MenuCallback openMenuEventPipelines,
                                   ModuleChannelBridge flutterModuleEngine) {
        this.loadCorporatesNetworkState = new MutableLiveData<>();
        this.loadRaltaTiaInfoUserEvent = new SingleLiveEvent<>();
        // The show filter starts at ACTIVE, so observers see a filter before any user choice.
        this.showCardsTypeMutableLiveData = new MutableLiveData<>(ShowCardsType.ACTIVE);
        this.limitsViewStateMutableLiveData = new MutableLiveData<>();
        this.showLimitsSingleLiveEvent = new SingleLiveEvent<>();
        this.corporateEntitySubject = BehaviorSubject.create();
        this.melsaTraTypeSubject = BehaviorSubject.createDefault(CorporateEntity.Type.CORPORATE);

        this.rootRouter = rootRouter;
        this.flutterModuleEngine = flutterModuleEngine;
        this.melsaTraStorage = melsaTraStorage;
        this.melsaTraInfoStorage = melsaTraInfoStorage;
        this.cardPaymentsStorage = cardPaymentsStorage;
        this.melsaTraResources = melsaTraResources;
        this.analytics = analytics;
        this.openMenuEventPipelines = openMenuEventPipelines;
    }

    /**
     * Re-arms the user info event and empties the three storages. Runs when init sees a company
     * change and again in onCleared.
     */
    public void clear() {
        isShowRaltaTiaInfoUserAvailable = true;
        melsaTraStorage.clear();
        melsaTraInfoStorage.clear();
        cardPaymentsStorage.clear();
    }

    public int getCardsTotalCount() {
        return melsaTraStorage.getCardCount();
    }

    public Company getCompany() {
        return flutterModuleEngine.getCurrentCompany();
    }

    public RaltaTiaInfoUser getRaltaTiaInfoUser() {
        return melsaTraStorage.getCardsUserInfo();
    }

    public Observable<CorporateEntity.Type> getMelsaTraTypeObservable() {
        return melsaTraTypeSubject.hide();
    }

    public List<CorporateEntity> getCorporateEntities() {
        return corporateEntities;
    }

    public Observable<Maybe<CorporateEntity>> getCorporateEntityObservable() {
        return corporateEntitySubject.hide();
    }

    /**
     * Returns null in two cases: nothing has been set yet, or the held Maybe is empty after a null
     * or empty list.
     */
    public CorporateEntity getCurrentCorporate() {
        final CorporateEntity corporateEntity;
        if (corporateEntitySubject.getValue() != null) {
            corporateEntity = corporateEntitySubject.getValue().orElse(null);
        } else {
            corporateEntity = null;
        }
        return corporateEntity;
    }

    public LiveData<ShowCardsType> getCurrentShowTypeLiveData() {
        return showCardsTypeMutableLiveData;
    }

    public LiveData<LimitsViewState> getLimitsViewState() {
        return limitsViewStateMutableLiveData;
    }

    public MutableLiveData<RaltaTiaInfoUser> getLoadRaltaTiaInfoUserEvent() {
        return loadRaltaTiaInfoUserEvent;
    }

    public LiveData<ViewState> getLoadCorporatesNetworkState() {
        return loadCorporatesNetworkState;
    }

    public LiveData<CorporateCardCompanyLimitsEntity> getShowLimitsLiveEvent() {
        return showLimitsSingleLiveEvent;
    }

    /**
     * Clears cached data and reloads when the selected company has changed.
     */
    @Override
    public void init() {
        super.init();

        // Reloads only on a real change. For example, if the previous init saw company A and
        // getCompany now returns B, the caches are cleared and a retry is sent. If it returns A
        // again, or this is the first call, nothing is reloaded. Company equality decides the
        // comparison.
        if (lastCompany != null && !lastCompany.equals(getCompany())) {
            clear();
            sendRetryEvent();
        }

        lastCompany = getCompany();
    }

    public boolean isAccessDenied() {
        return isAccessDenied;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        clear();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Re-arms the one-time user info event each time the pipelines are set up.
        isShowRaltaTiaInfoUserAvailable = true;
        // Only menu events whose id matches the cards menu item are tracked. The event name comes
        // from the entry source, with the label "Cards".
        untilCleared(openMenuEventPipelines.getMenuEvents()
                .filter(menuEntity -> menuEntity.getId() == R.id.menu_id_corp_cards)
                .subscribe(menuEntity -> analytics.trackEvent(menuEntity.getEntrySource().getName(), "Cards")));

        // reload corporates when the card type changes or a retry is requested
        untilCleared((Observable.combineLatest(getMelsaTraTypeObservable()
                                .debounce(200, TimeUnit.MILLISECONDS)
                                .distinctUntilChanged(),
                        retryPublisher.toObservable(),
                        (raltaTiaType, o) -> raltaTiaType))
                .switchMapSingle(raltaTiaType -> melsaTraStorage.getCorporates(raltaTiaType)
                        .doOnSubscribe(__ -> loadCorporatesNetworkState.postValue(ViewState.RUNNING))
                        .doOnError(e -> {
                            // Failure path of a load, which may run off the main thread, hence
                            // postValue. A ConnectionException also marks access as denied. After
                            // this, onErrorResumeNext swaps the error for a Single that never
                            // emits, so the outer combineLatest stream stays subscribed and a
                            // later type change or retryPublisher emission can start a new load.
                            if (e instanceof ConnectionException) {
                                isAccessDenied = true;
                            }
                            loadCorporatesNetworkState.postValue(ViewState.failed(e));
                            if (isShowRaltaTiaInfoUserAvailable) {
                                isShowRaltaTiaInfoUserAvailable = false;
                                loadRaltaTiaInfoUserEvent.postValue(melsaTraStorage.getCardsUserInfo());
                            }
                        })
                        .onErrorResumeNext(__ -> Single.never())
                        .subscribeOn(Schedulers.io()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(corporateEntities -> {
                    // Runs on the main thread for each load that completes. switchMapSingle
                    // disposes a load still in flight when a newer combination arrives, so stale
                    // results never get here. Type changes less than 200 ms apart collapse to the
                    // last one, and a repeat of the same type is dropped.
                    this.corporateEntities = corporateEntities;
                    // An empty list clears the current corporate and reports EMPTY. Otherwise the
                    // first item becomes current; for a list of three corporates, index 0 is
                    // selected.
                    if (corporateEntities.isEmpty()) {
                        setCurrentCorporateEntity(null);
                        // setValue works here because observeOn delivered this callback on the
                        // main thread.
                        loadCorporatesNetworkState.setValue(ViewState.EMPTY);
                    } else {
                        setCurrentCorporateEntity(this.corporateEntities.get(0));
                        loadCorporatesNetworkState.setValue(ViewState.SUCCESS);
                    }
                    // Same gate as the failure path, so the user info event is posted once per
                    // re-arm, whichever way the first load ends.
                    if (isShowRaltaTiaInfoUserAvailable) {
                        isShowRaltaTiaInfoUserAvailable = false;
                        loadRaltaTiaInfoUserEvent.postValue(melsaTraStorage.getCardsUserInfo());
                    }
                }, e -> rootRouter.showMessage(e.getMessage())));

        // Called after both pipelines are subscribed. combineLatest emits only once both sources
        // have emitted, and the type subject already holds a value, so the first load waits on
        // retryPublisher.
        sendRetryEvent();
    }

    /**
     * Does nothing when there is no current corporate. An empty name or a name equal to the
     * current card name only shows a warning, with no storage call. For example, current "Fuel"
     * with new name "Fuel" gives the same-name warning.
     */
    public void renameCurrentCorporate(String newName) {
        final CorporateEntity entity = getCurrentCorporate();

        if (entity != null) {
            if (TextUtils.isEmpty(newName)) {
                rootRouter.showWarning(melsaTraResources.getEmptyNameMessage());
            } else if (TextUtils.equals(newName, entity.getCardName())) {
                rootRouter.showWarning(melsaTraResources.getSameNameMessage());
            } else {
                // The flatMap defers the storage call until subscription, so it runs on the io
                // scheduler rather than the calling thread.
                untilCleared(Single.just(newName)
                        .flatMap(s -> melsaTraStorage.updateCardAmount(entity, newName))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> rootRouter.showSuccessMessage(melsaTraResources.getSuccessMessage()),
                                e -> rootRouter.showMessage(e.getMessage())));
            }
        }
    }

    /**
     * Null becomes an empty Maybe, because the subject cannot carry null.
     */
    public void setCurrentCorporateEntity(CorporateEntity entity) {
        corporateEntitySubject.onNext(Maybe.ofNullable(entity));
    }

    /**
     * Uses postValue, so any thread may call it; observers receive the value later on the main
     * thread.
     */
    public void setCurrentShowType(ShowCardsType showCardsType) {
        showCardsTypeMutableLiveData.postValue(showCardsType);
    }

    /**
     * Feeds the load pipeline, where the 200 ms debounce and duplicate filter apply before any
     * reload.
     */
    public void setCurrentType(CorporateEntity.Type type) {
        melsaTraTypeSubject.onNext(type);
    }

    /**
     * Each call starts a new request. Loading is posted on subscribe. On success, the limits event
     * is posted before the loaded state. On failure, an error state is posted that carries the
     * Throwable.
     */
    public void showCardLimits() {
        untilCleared(melsaTraStorage.getCompanyLimits()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(__ -> limitsViewStateMutableLiveData.postValue(new LimitsLoadingViewState()))
                .subscribe(entity -> {
                    showLimitsSingleLiveEvent.postValue(entity);
                    limitsViewStateMutableLiveData.postValue(new LimitsLoadedViewState());
                }, e -> limitsViewStateMutableLiveData.postValue(new LimitsLoadingErrorState(e))));
    }

    /**
     * Marker for the three limits states: loading, loaded, or failed with the error that caused
     * it.
     */
    public interface LimitsViewState {
    }

    public static class LimitsLoadedViewState implements LimitsViewState {
    }

    public static class LimitsLoadingErrorState implements LimitsViewState {
        private final Throwable error;

        public LimitsLoadingErrorState(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }

    public static class LimitsLoadingViewState implements LimitsViewState {
    }
}
