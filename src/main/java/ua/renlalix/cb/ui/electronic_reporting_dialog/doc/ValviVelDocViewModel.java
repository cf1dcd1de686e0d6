/*
 * Holds the URL of one document's page and the load state that the document fragment shows. Each
 * retry event runs client.fetchDocumentUrl with the document's id on an io thread; a result is
 * stored in url and then SUCCESS is set, while a failure posts a FAILED state.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.doc;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import reporting.ValviVelClient;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Single;

class ValviVelDocViewModel extends AppViewModel {

    private final ValviVelClient client;
    private final CompanyEntity companyEntity;
    private final ValviVelDocumentEntity documentEntity;

    /**
     * Written from two threads: setValue on the main thread and postValue from the io thread in
     * the error path.
     */
    private final MutableLiveData<ViewState> progress = new MutableLiveData<>();
    private String url;

    public ValviVelDocViewModel(ValviVelClient client,
                                           CompanyEntity companyEntity,
                                           ValviVelDocumentEntity documentEntity) {
        this.client = client;
        this.companyEntity = companyEntity;
        this.documentEntity = documentEntity;
    }

    public CompanyEntity getCompanyEntity() {
        return companyEntity;
    }

    public LiveData<ViewState> getProgress() {
        return this.progress;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // a failed request is reported through progress; the stream then waits for the next retry
        untilCleared(retryPublisher.toObservable()
                .switchMapSingle(o -> client.fetchDocumentUrl(documentEntity.getId())
                        .doOnError(error -> progress.postValue(ViewState.failed(error)))
                        .onErrorResumeNext((throwable) -> Single.never())
                        .subscribeOn(Schedulers.io()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    // url is set before SUCCESS because the fragment's observer reads getUrl as
                    // soon as it sees SUCCESS.
                    this.url = url;
                    this.progress.setValue(ViewState.SUCCESS);
                }));
    }

    @Override
    public void sendRetryEvent() {
        // setValue is synchronous and must run on the main thread, so RUNNING replaces any earlier
        // FAILED before the new fetch starts.
        progress.setValue(ViewState.RUNNING);
        super.sendRetryEvent();
    }
}
