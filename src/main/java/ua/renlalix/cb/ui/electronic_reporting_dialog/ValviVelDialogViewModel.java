/*
 * Drives a dialog that shows one electronic-reporting document for one company and lets the user
 * copy, edit, delete, sign, decrypt or download it as PDF. Each action runs a ValviVelClient call
 * on the io scheduler, delivers results on the Android main thread, and reports them through
 * LiveData or one-shot SingleLiveEvents that the view observes. Screen changes go through the
 * router, which replaces the current screen. progress tracks the initial document load, while
 * actionProgress tracks the user actions started later.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.Base64Decoder;

import app.navigation2.ProfileAccountRouter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.core.entity.ValviVelSignDataEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateScreen;
import ua.renlalix.cb.ui.electronic_reporting_edit.ValviVelEditScreen;

import io.reactivex.Single;

import app.livedata.SingleLiveEvent;

import reporting.ValviVelClient;

import errors.NeededSettings;

public class ValviVelDialogViewModel extends AppViewModel {

    private final ProfileAccountRouter router;
    private final ValviVelClient client;
    private final CompanyEntity companyEntity;
    private final ValviVelDocumentEntity documentEntity;

    /**
     * Holds the state of the initial document load only: RUNNING, failed with its error, or
     * SUCCESS.
     */
    private final MutableLiveData<ViewState> progress = new MutableLiveData<>();
    /**
     * Set to true while a user action runs and back to false when it ends; downloadPdf does not
     * touch it.
     */
    private final MutableLiveData<Boolean> actionProgress = new MutableLiveData<>();

    private final SingleLiveEvent<ValviVelSignDataEntity> onGetSignDataCompleteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> showDeleteConfirmDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> deleteCompleteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> downloadPdfFileStartEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<File> downloadPdfFileCompleteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Throwable> downloadPdfFileErrorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ValviVelSignDataEntity> onGetDecryptDataCompleteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<String>> onNeededSettingsEvent = new SingleLiveEvent<>();

    public ValviVelDialogViewModel(ProfileAccountRouter router, ValviVelClient client, CompanyEntity companyEntity, ValviVelDocumentEntity documentEntity) {
        this.router = router;
        this.client = client;
        this.companyEntity = companyEntity;
        this.documentEntity = documentEntity;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // switchMapSingle drops any load still in flight when a new retry event arrives. Errors
        // are turned into Single.never(), so the outer stream never ends and a later retry can
        // still start a fresh load. The loaded entity is thrown away; only the SUCCESS state is
        // published.
        untilCleared(
                retryPublisher.toObservable()
                        .switchMapSingle(action ->
                                client.getDocument(documentEntity)
                                        .doOnSubscribe(disposable -> progress.postValue(ViewState.RUNNING))
                                        .doOnError(throwable -> progress.postValue(ViewState.failed(throwable)))
                                        .onErrorResumeNext(throwable -> Single.never())
                                        .subscribeOn(Schedulers.io())
                        )
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(entity -> progress.setValue(ViewState.SUCCESS))
        );

        // Called after the subscription above is set up, so the first load can reach it.
        sendRetryEvent();
    }

    /*
       Life Cycle
    * */

    public boolean onAllowBackPressed() {
        // Navigation is done here, and false is returned so the caller does not handle back
        // itself.
        router.navigateBack();
        return false;
    }

    /*
        Livedata
     */

    public LiveData<ViewState> getProgress() {
        return progress;
    }

    public LiveData<Boolean> getActionProgress() {
        return actionProgress;
    }

    public LiveData<ValviVelSignDataEntity> getOnGetSignDataCompleteEvent() {
        return onGetSignDataCompleteEvent;
    }

    public LiveData<Void> getShowDeleteConfirmDialogEvent() {
        return showDeleteConfirmDialogEvent;
    }

    public LiveData<Void> getDeleteCompleteEvent() {
        return deleteCompleteEvent;
    }

    public LiveData<Void> getDownloadPdfFileStartEvent() {
        return downloadPdfFileStartEvent;
    }

    public LiveData<File> getDownloadPdfFileCompleteEvent() {
        return downloadPdfFileCompleteEvent;
    }

    public LiveData<Throwable> getDownloadPdfFileErrorEvent() {
        return downloadPdfFileErrorEvent;
    }

    public LiveData<ValviVelSignDataEntity> getOnGetDecryptDataCompleteEvent() {
        return onGetDecryptDataCompleteEvent;
    }

    public LiveData<List<String>> getOnNeededSettingsEvent() {
        return onNeededSettingsEvent;
    }

    /*
      Info Fields
   * */

    public CompanyEntity getCompanyEntity() {
        return companyEntity;
    }

    public ValviVelDocumentEntity getDocumentEntity() {
        return documentEntity;
    }

    /*
        User actions
     */

    public void copyDocument() {

        // Set before the request starts; the success and error handlers below both reset it.
        actionProgress.postValue(true);

        // Rebuilds a type entity from the document's own fields so the full type, including its
        // period flag, can be fetched.
        ValviVelDocumentTypeEntity documentTypeEntity = new ValviVelDocumentTypeEntity(
                documentEntity.getDocumentTypeId(),
                documentEntity.getCode(),
                documentEntity.getDocumentTypeName()
        );

        untilCleared(client.getDocumentType(documentTypeEntity)
                .flatMap(type -> {

                    // A type that needs a period skips the copy call and passes on the original
                    // document; the create screen then gathers the period.
                    if (type.isNeedSelectPeriod()) {
                        return Single.just(new Pair<>(documentEntity, type));
                    }

                    return client.copyDocument(documentEntity.getId(), type, companyEntity)
                            .map(entity -> new Pair<>(entity, type));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    actionProgress.postValue(false);

                    // For example, with isNeedSelectPeriod true, o.first is the original document
                    // and the create screen opens. Otherwise o.first is the new copy from the
                    // client and it opens in the edit screen.
                    if (o.second.isNeedSelectPeriod()) {
                        router.replaceCommand(new ValviVelCreateScreen(companyEntity, documentEntity, o.second));
                    } else {
                        router.replaceCommand(new ValviVelEditScreen(companyEntity, o.first));
                    }

                }, e -> {
                    actionProgress.postValue(false);
                    // A NeededSettings error sends its list of settings to the view instead of a
                    // plain message.
                    if (e instanceof NeededSettings) {
                        NeededSettings neededSettings = (NeededSettings) e;
                        onNeededSettingsEvent.postValue(neededSettings.getSettings());
                    } else {
                            router.showMessage(e.getMessage());

                    }

                }));
    }

    public void tryDeleteDocument() {
        // Only asks the view to confirm; deleteDocument does the actual removal once the user
        // agrees.
        showDeleteConfirmDialogEvent.call();
    }

    public void deleteDocument() {
        // doFinally clears actionProgress on success, on error and on disposal alike.
        untilCleared(client.deleteDocument(documentEntity.getId())
                .doOnSubscribe(disposable -> actionProgress.postValue(true))
                .doFinally(() -> actionProgress.postValue(false))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(__ -> deleteCompleteEvent.setValue(null), e -> {
                    router.showMessage(e.getMessage());
                }));
    }

    public void downloadPdf() {

        // Fired at once, before the request is subscribed, so the view can react before any data
        // arrives.
        downloadPdfFileStartEvent.call();


        // Download errors, including IO failures thrown inside flatMap, go to
        // downloadPdfFileErrorEvent rather than the router.
        untilCleared(client.getPdf(documentEntity.getId())
                .flatMap(s -> {
                    // A null directory makes createTempFile use the default temporary-file
                    // directory.
                    File file = File.createTempFile("document_", ".pdf", null);
                    // Asks the JVM to remove the file when it exits normally; until then it stays
                    // on disk.
                    file.deleteOnExit();

                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);

                    // The client returns the PDF as a Base64 string, which is decoded into raw
                    // bytes here.
                    bos.write(Base64Decoder.decode(s));
                    bos.flush();
                    bos.close();

                    return Single.just(file);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(downloadPdfFileCompleteEvent::setValue, downloadPdfFileErrorEvent::setValue)
        );

    }

    public void editDocument() {
        // Opens the edit screen on this document itself, with no copy made.
        router.replaceCommand(new ValviVelEditScreen(companyEntity, documentEntity));
    }

    public void sign() {
        // The sign data is handed to the view through an event; this class does no signing itself.
        untilCleared(client.getSignData(documentEntity.getId())
                .doOnSubscribe(disposable -> actionProgress.postValue(true))
                .doFinally(() -> actionProgress.postValue(false))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onGetSignDataCompleteEvent::setValue, e -> {
                    router.showMessage(e.getMessage());
                }));
    }

    public void getDecryptData() {
        // Follows the same pattern as sign(), but delivers its result through
        // onGetDecryptDataCompleteEvent.
        untilCleared(client.getDecryptData(documentEntity.getId())
                .doOnSubscribe(disposable -> actionProgress.postValue(true))
                .doFinally(() -> actionProgress.postValue(false))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onGetDecryptDataCompleteEvent::setValue, e -> {
                    router.showMessage(e.getMessage());
                }));

    }
}
