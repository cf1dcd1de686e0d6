/*
 * Holds the state of the document edit screen: a retry stream fetches the document URL by id,
 * stores it and reports progress for the fragment to observe. Each retry first sets RUNNING. A
 * successful fetch stores the URL and then sets SUCCESS, while a failure posts FAILED with the
 * error.
 */
package ua.renlalix.cb.ui.electronic_reporting_edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import reporting.ValviVelClient;

import app.navigation2.ProfileAccountRouter;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Single;

public class ValviVelEditViewModel extends AppViewModel {

    /**
     * Set with setValue on the main thread, and with postValue from the io thread when a fetch
     * fails.
     */
    private final MutableLiveData<ViewState> progress = new MutableLiveData<>();
    private final ProfileAccountRouter rootRouter;
    private final ValviVelClient valviVelClient;
    private final CompanyEntity companyEntity;
    private final ValviVelDocumentEntity documentEntity;

    /**
     * Null until the first fetch succeeds; the fragment reads it on SUCCESS.
     */
    private String url;

    public ValviVelEditViewModel(
        ProfileAccountRouter rootRouter,
        ValviVelClient valviVelClient,
        CompanyEntity companyEntity,
        ValviVelDocumentEntity documentEntity
    ) {
        this.rootRouter = rootRouter;
        this.valviVelClient = valviVelClient;
        this.companyEntity = companyEntity;
        this.documentEntity = documentEntity;
    }

    public CompanyEntity getCompanyEntity() {
        return companyEntity;
    }

    public LiveData<ViewState> getProgress() {
        return progress;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Each retry event requests the document URL again; a failed request is
        // reported through progress and does not end the retry stream.
        untilCleared(retryPublisher
            .toObservable()
            .switchMapSingle(it -> valviVelClient.fetchUrl(documentEntity.getId())
                .doOnError(error -> progress.postValue(ViewState.failed(error)))
                .onErrorResumeNext(throwable -> Single.never())
                .subscribeOn(Schedulers.io())
            )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                s -> {
                    // Stored before SUCCESS is set, because the fragment's observer calls getUrl
                    // as soon as it receives SUCCESS.
                    this.url = s;
                    progress.setValue(ViewState.SUCCESS);
                })
        );
    }

    @Override
    public void sendRetryEvent() {
        // RUNNING is set before the event is passed on, so observers see it before any result of
        // the new fetch.
        progress.setValue(ViewState.RUNNING);
        super.sendRetryEvent();
    }
}
