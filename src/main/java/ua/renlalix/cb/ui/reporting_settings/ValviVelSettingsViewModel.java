/*
 * Supplies the reporting settings screen with a page URL and a tax-update signing flow. Each retry
 * event loads the URL through ValviVelClient on an io thread and reports RUNNING, SUCCESS or
 * FAILED through progress; the fragment reads url after SUCCESS. loadTaxUpdateSignData reports its
 * own network state separately and, on success, fires a one-shot event carrying the sign data for
 * the SmartID dialog.
 */
package ua.renlalix.cb.ui.reporting_settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateSign;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import app.livedata.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import reporting.ValviVelClient;

public class ValviVelSettingsViewModel extends AppViewModel {

    private final MutableLiveData<ViewState> progress = new MutableLiveData<>();
    private final SingleLiveEvent<ValviVelDocumentTaxUpdateSign> showUpdateTaxDataSmartIDDialogEvent = new SingleLiveEvent<>();
    private final MutableLiveData<ViewState> getTaxSignDataNetworkState = new MutableLiveData<>();

    private final ProfileAccountRouter router;
    private final ValviVelClient client;
    /**
     * Null until the first successful load; each later success replaces it.
     */
    private String url;

    public ValviVelSettingsViewModel(ProfileAccountRouter router, ValviVelClient client) {
        this.router = router;
        this.client = client;
    }


    public LiveData<ViewState> getProgress() {
        return progress;
    }

    public LiveData<ValviVelDocumentTaxUpdateSign> getShowUpdateTaxDataSmartIDDialogEvent() {
        return showUpdateTaxDataSmartIDDialogEvent;
    }

    public LiveData<ViewState> getTaxSignDataNetworkState() {
        return getTaxSignDataNetworkState;
    }

    public String getUrl() {
        return url;
    }

    /**
     * RUNNING is posted from doOnSubscribe, so postValue is used there. The SUCCESS state is set
     * before the sign event, so the fragment hides the progress before it opens the SmartID
     * dialog.
     */
    public void loadTaxUpdateSignData() {
        untilCleared(client.getTaxUpdateSign()
                .doOnSubscribe(disposable -> getTaxSignDataNetworkState.postValue(ViewState.RUNNING))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taxUpdateSign -> {
                    getTaxSignDataNetworkState.setValue(ViewState.SUCCESS);
                    showUpdateTaxDataSmartIDDialogEvent.setValue(taxUpdateSign);
                }, (Throwable throwable) -> {
                    // Both the state and the router get the failure; the fragment only uses the
                    // state to hide the progress.
                    getTaxSignDataNetworkState.setValue(ViewState.failed(throwable));
                    router.showMessage(throwable.getMessage());
                }));
    }

    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // switchMapSingle drops an unfinished load when a new retry arrives. A failed load posts
        // FAILED and then becomes Single.never, so the error never reaches the outer stream and
        // later retries still work.
        untilCleared(retryPublisher.toObservable()
                .switchMapSingle(ignored -> client.loadUrl()
                        .doOnError(e -> progress.postValue(ViewState.failed(e)))
                        .onErrorResumeNext(ignored1 -> io.reactivex.Single.never())
                        .subscribeOn(Schedulers.io())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    this.url = url;
                    progress.setValue(ViewState.SUCCESS);
                }));
    }

    @Override
    public void sendRetryEvent() {
        // RUNNING is set first with setValue, so the caller must be on the main thread, and the
        // layout switches to progress before the load begins.
        progress.setValue(ViewState.RUNNING);
        super.sendRetryEvent();
    }
}
