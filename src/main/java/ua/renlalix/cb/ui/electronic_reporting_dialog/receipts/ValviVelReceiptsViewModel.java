/*
 * Loads the receipts of one document through the client and reports load state as ViewState
 * through progress LiveData. Each retry event starts a new getReceipts call on the io scheduler,
 * and switchMapSingle drops the result of any call still running. A non-empty result replaces the
 * stored entities and recounts undecrypted receipts before SUCCESS is set, so an observer that
 * reads getEntities and getNotDecryptedCount on SUCCESS sees matching data. An empty result only
 * sets EMPTY.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.receipts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import reporting.ValviVelClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelReceiptEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Single;

class ValviVelReceiptsViewModel extends AppViewModel {

    private final MutableLiveData<ViewState> progress = new MutableLiveData<>();
    private final List<ValviVelReceiptEntity> entities = new ArrayList<>();
    private final ValviVelClient client;
    private final CompanyEntity companyEntity;
    private final ValviVelDocumentEntity documentEntity;
    /**
     * Written only in the subscriber on the main thread; stays 0 until the first non-empty load.
     */
    private int notDecryptedCount;

    public ValviVelReceiptsViewModel(ValviVelClient client,
                                                CompanyEntity companyEntity,
                                                ValviVelDocumentEntity documentEntity) {
        this.client = client;
        this.companyEntity = companyEntity;
        this.documentEntity = documentEntity;
    }

    public CompanyEntity getCompanyEntity() {
        return companyEntity;
    }

    public ValviVelDocumentEntity getDocumentEntity() {
        return documentEntity;
    }

    /**
     * Returns the internal list itself, not a copy, so later loads change what callers hold.
     */
    public List<ValviVelReceiptEntity> getEntities() {
        return entities;
    }

    public int getNotDecryptedCount() {
        return notDecryptedCount;
    }

    public LiveData<ViewState> getProgress() {
        return progress;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // RUNNING and FAILED are posted from the io thread with postValue, while results are
        // handled on the main thread with setValue; after a failure the inner Single never emits,
        // so FAILED stays until the next retry event.
        untilCleared(retryPublisher
                .toObservable()
                .switchMapSingle(integer -> client.getReceipts(documentEntity.getId())
                        .doOnSubscribe(disposable -> progress.postValue(ViewState.RUNNING))
                        .doOnError(throwable -> progress.postValue(ViewState.failed(throwable)))
                        // a failed load is replaced so the retry stream is not terminated
                        .onErrorResumeNext(throwable -> Single.never())
                        .subscribeOn(Schedulers.io()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(receiptEntities -> {
                    // An empty result leaves entities and notDecryptedCount as they were.
                    if (receiptEntities.size() == 0) {
                        progress.setValue(ViewState.EMPTY);
                    } else {
                        entities.clear();
                        entities.addAll(receiptEntities);
                        notDecryptedCount = 0;
                        // For example, receipts [decrypted, undecrypted, undecrypted] leave the
                        // count at 2.
                        for (ValviVelReceiptEntity entity : receiptEntities) {
                            if (!entity.isDecrypted()) {
                                notDecryptedCount++;
                            }
                        }
                        progress.setValue(ViewState.SUCCESS);
                    }
                })
        );
        // Called only once the subscription above exists, so the event it sends reaches the
        // pipeline.
        sendRetryEvent();
    }
}
