/*
 * Loads the tariff plans a company can switch between and carries out a switch. Each retry event
 * fetches all plans and then the current tariff. It keeps only the plans that share the current
 * plan's company types and puts the current plan first. The fragment reads that list, the current
 * plan and the change flag after the SUCCESS state. A switch goes through tryChangeTariffByIndex,
 * which either asks for confirmation through a single-use event or calls changeTariffByIndex
 * directly. That call reports progress and ends by navigating back with a snack message.
 */
package ua.renlalix.cb.ui.tariff_plan;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import exceptions.ApiException;
import errors.ConnectionException;

import java.util.ArrayList;
import java.util.List;

import app.livedata.SingleLiveEvent;

import app.navigation2.ProfileAccountRouter;

import repository.TariffRepository;

import app.resources.ResourceProvider;

import app.screens3.SnackMessageScreen;

import app.config.CompanySession;
import app.config.SessionData;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.CurrentTariffEntity;
import ua.renlalix.cb.core.entity.TariffPlanEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Single;

public class TariffPlanViewModel extends AppViewModel {
    private final MutableLiveData<ViewState> networkStateMutableLiveData = new MutableLiveData<>();
    /**
     * Display order: the current plan at index 0, then the switchable plans in server order. The
     * fragment and adapter receive this same list object, so their indices match it.
     */
    private final List<TariffPlanEntity> tariffPlanEntities = new ArrayList<>();
    private final ProfileAccountRouter router;
    private final SessionData config;
    private final TariffRepository tariffPlanClient;
    private final ResourceProvider resourceProvider;
    /**
     * Carries the target plan when switching to it needs a commission confirmation.
     */
    private final SingleLiveEvent<TariffPlanEntity> showCommissionWhenChangingTariffEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> changeTariffProgress = new MutableLiveData<>();
    private TariffPlanEntity currentTariffPlanEntity;
    /**
     * Copied from the current tariff response and false until a load succeeds.
     */
    private boolean canChange;


    public TariffPlanViewModel(ProfileAccountRouter router,
                               SessionData config,
                               TariffRepository tariffPlanClient,
                               ResourceProvider resourceProvider,
                               CompanyEntity companyEntity,
                               CompanySession companyIdStorage
    ) {
        this.router = router;
        this.config = config;
        this.tariffPlanClient = tariffPlanClient;
        this.resourceProvider = resourceProvider;
        // Constructing the view model stores the company in the session before any request in
        // onInit.
        companyIdStorage.setCompany(companyEntity);
    }


    public LiveData<ViewState> getNetworkStateLiveData() {
        return networkStateMutableLiveData;
    }

    public LiveData<TariffPlanEntity> getShowCommissionWhenChangingTariffEvent() {
        return showCommissionWhenChangingTariffEvent;
    }

    public LiveData<Boolean> getChangeTariffProgressLiveData() {
        return changeTariffProgress;
    }

    public List<TariffPlanEntity> getTariffPlanEntities() {
        return tariffPlanEntities;
    }

    public TariffPlanEntity getCurrentTariffPlanEntity() {
        return currentTariffPlanEntity;
    }

    public boolean isCanChange() {
        return canChange;
    }

    /**
     * Navigates back and always returns false.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Each retry emission starts a fresh load. switchMapSingle drops a load still in flight
        // when a newer retry arrives.
        final Disposable subscribe = retryPublisher.toObservable()
                .switchMapSingle(integer -> {
                    String language = config.getServerTextLanguage();
                    // A server language of "en" is sent as "ua"; other values pass through
                    // unchanged.
                    language = TextUtils.equals(language, "en") ? "ua" : language;
                    // The current tariff is requested only after the plan list succeeds, and the
                    // two results are paired for the handler below.
                    return tariffPlanClient.getTariffPlans(language)
                            .flatMap(tariffPlanEntities ->
                                    tariffPlanClient.getCurrentTariff()
                                            .map(currentTariffEntity ->
                                                    new Pair<>(tariffPlanEntities, currentTariffEntity))
                            )
                            .doOnSubscribe(__ -> networkStateMutableLiveData.postValue(ViewState.RUNNING))
                            .doOnError(error -> {
                                // Both RUNNING and this FAILED state are posted from the io
                                // thread, which is why postValue is used instead of setValue.
                                networkStateMutableLiveData.postValue(ViewState.failed(error));
                            })
                            .onErrorResumeNext(_throwable -> {
                                // After FAILED is posted, the failed load becomes a Single that
                                // never emits. The outer stream stays subscribed for the next
                                // retry, and errors from a single load never reach the error
                                // handler below.
                                return Single.never();
                            })
                            .subscribeOn(Schedulers.io())
                            ;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                            // Runs on the main thread, so setValue is used, and the fields written
                            // here are set before SUCCESS is observed.
                            List<TariffPlanEntity> tariffPlanEntities = pair.first;
                            CurrentTariffEntity currentTariffEntity = pair.second;
                            // If viewing is not allowed, the load ends in FAILED with a
                            // ConnectionException even though both requests succeeded.
                            if (currentTariffEntity.isCanView()) {
                                canChange = currentTariffEntity.isCanChange();
                                for (TariffPlanEntity tariffPlanEntity : tariffPlanEntities) {
                                    // The first plan whose code equals the current tariff's code
                                    // becomes the current plan.
                                    if (TextUtils.equals(tariffPlanEntity.getCode(), currentTariffEntity.getCode())) {
                                        this.currentTariffPlanEntity = tariffPlanEntity;
                                        break;
                                    }
                                }

                                if (currentTariffPlanEntity != null) {

                                    // Offers only plans other than the current one whose company
                                    // types are non-null and equal to the current plan's. Example:
                                    // current A with types X, B with X, C with Y, and D with none
                                    // gives A, B. If the current plan has no types, the list holds
                                    // only A.
                                    if (currentTariffPlanEntity.getAvailableForCompanyTypes() != null) {
                                        for (TariffPlanEntity tariffPlanEntity : tariffPlanEntities) {
                                            if (!TextUtils.equals(tariffPlanEntity.getCode(), currentTariffPlanEntity.getCode())) {
                                                if (tariffPlanEntity.getAvailableForCompanyTypes() != null) {
                                                    if (tariffPlanEntity.getAvailableForCompanyTypes().equals(this.currentTariffPlanEntity.getAvailableForCompanyTypes()))
                                                        this.tariffPlanEntities.add(tariffPlanEntity);
                                                }
                                            }
                                        }
                                    }

                                    // Inserted last at index 0 so it comes before the filtered
                                    // plans. The fragment relies on index 0 to disable the button
                                    // at first.
                                    this.tariffPlanEntities.add(0, currentTariffPlanEntity);

                                    networkStateMutableLiveData.setValue(ViewState.SUCCESS);
                                } else {
                                    // No plan matched the current tariff code.
                                    networkStateMutableLiveData.setValue(ViewState.failed(new IllegalArgumentException()));
                                }
                            } else {
                                networkStateMutableLiveData.setValue(ViewState.failed(new ConnectionException()));
                            }
                        }
                        , error -> {
                            networkStateMutableLiveData.setValue(ViewState.failed(error));
                        }
                );
        // The subscription exists before sendRetryEvent, so the pipeline above is already
        // listening to retryPublisher when the first retry is sent.
        untilCleared(subscribe);
        sendRetryEvent();
    }

    /**
     * The index is a position in tariffPlanEntities, which is also the pager page.
     */
    public void changeTariffByIndex(int index) {
        TariffPlanEntity tariffPlanEntity = tariffPlanEntities.get(index);

        Disposable d = tariffPlanClient
                .changeTariff(tariffPlanEntity.getCode())
                .doOnSubscribe(disposable -> {
                    // Progress turns true on subscription and false in doFinally, which runs on
                    // success, error or disposal.
                    changeTariffProgress.postValue(true);
                })
                .doFinally(() -> {
                    changeTariffProgress.postValue(false);
                })
                .onErrorResumeNext(throwable -> {
                    // Every failure is replaced by an Exception with a message for the user.
                    // Example: an ApiException with code E42 gives the formatted message
                    // containing E42. An empty or null code, or any other exception, gives the
                    // plain message.
                    String message;
                    if (throwable instanceof ApiException) {
                        String errorCode = ((ApiException) throwable).getErrorCode();
                        message = TextUtils.isEmpty(errorCode)
                                ? resourceProvider.getString(R.string.request_tariff_change_error)
                                : resourceProvider.getFormattedString(R.string.request_tariff_change_error_with_code, errorCode);
                    } else {
                        message = resourceProvider.getString(R.string.request_tariff_change_error);
                    }
                    return Single.error(new Exception(message));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both outcomes leave this screen and show a snack: OK with the accepted text,
                    // or ERROR with the message built above.
                    router.navigateBack();
                    router.navigate(new SnackMessageScreen(resourceProvider.getString(R.string.request_tariff_change_accepted), SnackMessageScreen.SnackType.OK));
                }, error -> {
                    router.navigateBack();
                    router.navigate(new SnackMessageScreen(error.getMessage(), SnackMessageScreen.SnackType.ERROR));
                });
        untilCleared(d);
    }

    public void tryChangeTariffByIndex(int index) {
        TariffPlanEntity tariffPlanEntity = tariffPlanEntities.get(index);
        // The current plan's list names the target codes that need confirmation. Example: with the
        // list [B], choosing B emits the event and choosing C changes at once. A null list never
        // asks.
        List<String> commissionWhenChangingTariffToCodeList = currentTariffPlanEntity.getCommissionWhenChangingTariffToCodeList();
        boolean showCommission = (commissionWhenChangingTariffToCodeList != null && commissionWhenChangingTariffToCodeList.contains(tariffPlanEntity.getCode()));
        if (showCommission) {
            // The fragment answers this event with a confirmation dialog. On confirmation the
            // change runs through changeTariffByIndex with the page shown at that moment.
            this.showCommissionWhenChangingTariffEvent.setValue(tariffPlanEntity);
        } else {
            changeTariffByIndex(index);
        }
    }
}
