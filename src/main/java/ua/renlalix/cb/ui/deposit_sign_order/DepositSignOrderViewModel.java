/*
 * Loads a deposit order document for signing and holds the screen's state. Each retry event
 * fetches the document as base64 and decodes it into a temporary PDF in the cache directory. It
 * posts RUNNING, then SUCCESS or FAILED, through networkState. On success the file and the
 * original base64 string are stored, the file for display and the string as the data to sign. The
 * read-and-agree flag lives here so it outlasts the fragment's view.
 */
package ua.renlalix.cb.ui.deposit_sign_order;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.context.AppContextProvider;
import app.core.Base64Decoder;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.schedulers.AppSchedulers;

import data.repository.DepositsStorage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DepositSignOrderViewModel extends AppViewModel {
    private final AppContextProvider app;
    private final DepositsStorage depositsStorage;
    private final ProfileAccountRouter router;
    private final ResourceProvider resProvider;
    private final Company company;
    private final DepositOrderEntity depositOrderEntity;
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    /**
     * Set to false only for orders the current user must sign; for other orders it stays empty and
     * the fragment never observes it.
     */
    private final MutableLiveData<Boolean> readAndAgreeChecked = new MutableLiveData<>();

    /**
     * Both stay null until the first successful load and are then set on the main thread.
     */
    private File file;
    private String signedData;

    public DepositSignOrderViewModel(AppContextProvider app, DepositsStorage depositsStorage,
                                     ProfileAccountRouter router, ResourceProvider resProvider,
                                     Company company, DepositOrderEntity depositOrderEntity) {
        this.app = app;
        this.depositsStorage = depositsStorage;
        this.router = router;
        this.resProvider = resProvider;
        this.company = company;
        this.depositOrderEntity = depositOrderEntity;
        if (depositOrderEntity.isShouldBeSignedByCurrentUser()) {
            readAndAgreeChecked.setValue(Boolean.FALSE);
        }
    }

    public Company getCompany() {
        return company;
    }

    public DepositOrderEntity getDepositOrderEntity() {
        return depositOrderEntity;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Each retry emission starts one download through flatMapSingle. A failure becomes the
        // FAILED state plus a Single that never completes, so the outer stream never errors and
        // later retry events still start new loads.
        untilCleared(retryPublisher.toObservable()
                .flatMapSingle(__ -> depositsStorage.getDepositOrderDocument(depositOrderEntity.getId())
                        .map(base64 -> {
                            try {
                                // deleteOnExit only asks for removal when the JVM exits, so each
                                // successful load leaves a new file in the cache until then.
                                File file = File.createTempFile("deposit_order", ".pdf", app.getContext().getCacheDir());
                                file.deleteOnExit();
                                FileOutputStream fos = new FileOutputStream(file);
                                BufferedOutputStream bos = new BufferedOutputStream(fos);

                                bos.write(Base64Decoder.decode(base64));
                                bos.flush();
                                bos.close();

                                return Pair.create(file, base64);
                            }catch (Exception e) {
                                // Any write or decode failure becomes a RuntimeException carrying
                                // the localized unexpected-error text, which then feeds the FAILED
                                // state; the original cause is dropped.
                                throw new RuntimeException(resProvider
                                        .getString(R.string.unexpected_error_message));
                            }
                        }).doOnSubscribe(s -> networkState.postValue(ViewState.RUNNING))
                        .doOnError(throwable -> networkState.postValue(ViewState.failed(throwable)))
                        // the error is already shown, so the outer stream stays alive for retries
                        .onErrorResumeNext((Throwable s) -> Single.never())
                        .subscribeOn(AppSchedulers.io())
                )
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Both fields are set before SUCCESS is posted, so renderState reading getFile
                    // on SUCCESS finds the new file.
                    this.file = res.first;
                    this.signedData = res.second;

                    networkState.postValue(ViewState.SUCCESS);
                })
        );

        // Emits the first retry event so the document loads on init with no user action.
        sendRetryEvent();
    }

    public File getFile() {
        return file;
    }

    public String getSignedData() {
        return signedData;
    }

    /**
     * Always navigates back through the router and returns false.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    public LiveData<ViewState> getNetworkStateLiveData() {
        return networkState;
    }

    public void setReadAndAgreeChecked(boolean checked) {
        // postValue applies the value later on the main thread, where the fragment's observer
        // updates the checkbox and the sign button's enabled state.
        readAndAgreeChecked.postValue(checked);
    }

    public LiveData<Boolean> getReadAndAgreeChecked() {
        return readAndAgreeChecked;
    }
}
