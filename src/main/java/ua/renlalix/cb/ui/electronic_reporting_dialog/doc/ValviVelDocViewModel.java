package ua.renlalix.cb.ui.electronic_reporting_dialog.doc;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import remote.ElectronicReportingClient;

import app.schedulers.a_2;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import ub.p_2;

/**
 * Fetches the document's URL each time a retry event arrives and reports the outcome through
 * progress; url holds the last successful result.
 */
class ValviVelDocViewModel extends AppViewModel {

    private final ElectronicReportingClient client;
    private final CompanyEntity companyEntity;
    private final ValviVelDocumentEntity documentEntity;

    private final MutableLiveData<ViewState> progress = new MutableLiveData<>();
    /**
     * Null until the first successful fetch; read only after progress turns SUCCESS.
     */
    private String url;

    public ValviVelDocViewModel(ElectronicReportingClient client,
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
        untilCleared(retryPublisher.I()
                .T0(o -> client.fetchDocumentUrl(documentEntity.getId())
                        .i(error -> progress.postValue(ViewState.failed(error)))
                        .x((throwable) -> p_2.v())
                        .H(a_2.c()))
                .p0(xb.a_2.a())
                .K0(url -> {
                    // Set before SUCCESS is posted so an observer reacting to SUCCESS reads the
                    // new URL.
                    this.url = url;
                    this.progress.setValue(ViewState.SUCCESS);
                }));
    }

    @Override
    public void sendRetryEvent() {
        // RUNNING is set before the retry is emitted so the view leaves the error state before the
        // request starts.
        progress.setValue(ViewState.RUNNING);
        super.sendRetryEvent();
    }
}
