/*
 * Drives the document-creation flow. onInit picks the first child screen from the optional
 * document type, and saveDocument sends a create or update request through ValviVelClient. On
 * success it passes the saved document's id to the journal refresh callback and replaces the root
 * screen with the edit screen. On failure it records the error in networkState and shows its
 * message. For each save, networkState goes from RUNNING to either SUCCESS or a failed state.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import androidx.lifecycle.MutableLiveData;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.electronic_reporting_create.select_period.SelectPeriodFragmentProvider;
import ua.renlalix.cb.ui.electronic_reporting_create.select_type.ValviVelSelectTypeScreen;
import ua.renlalix.cb.ui.electronic_reporting_edit.ValviVelEditScreen;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.navigation2.ProfileAccountRouter;

import app.dialog.StringInputCallback;

import app.util.Maybe;

import reportingnavigation.ValviVelRouter;

import reporting.ValviVelClient;

public class ValviVelCreateViewModel extends AppViewModel {

  private final ProfileAccountRouter rootRouter;
  private final ValviVelRouter router;
  private final ValviVelClient valviVelClient;
  private final StringInputCallback refreshJournalEventPipelines;
  private final CompanyEntity companyEntity;
  /**
   * Empty when the flow starts without an existing document, which makes saveDocument create
   * rather than update.
   */
  private final Maybe<ValviVelDocumentEntity> documentEntityOptional;
  private final Maybe<ValviVelDocumentTypeEntity> documentTypeEntityOptional;
  private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();

  public ValviVelCreateViewModel(ProfileAccountRouter rootRouter,
                                            ValviVelRouter router,
                                            ValviVelClient valviVelClient,
                                            StringInputCallback refreshJournalEventPipelines,
                                            CompanyEntity companyEntity,
                                            Maybe<ValviVelDocumentEntity> documentEntityOptional,
                                            Maybe<ValviVelDocumentTypeEntity> documentTypeEntityOptional) {
    this.rootRouter = rootRouter;
    this.router = router;
    this.valviVelClient = valviVelClient;
    this.refreshJournalEventPipelines = refreshJournalEventPipelines;
    this.companyEntity = companyEntity;
    this.documentEntityOptional = documentEntityOptional;
    this.documentTypeEntityOptional = documentTypeEntityOptional;
  }

  /**
   * Updates the document when one was passed in and creates one otherwise.
   */
  public void saveDocument(ValviVelDocumentTypeEntity typeEntity) {
    // Posted before the request is built, so observers can show progress for the whole call.
    networkState.postValue(ViewState.RUNNING);
    Single<ValviVelDocumentEntity> request;
    if (documentEntityOptional.isPresent()) {
      ValviVelDocumentEntity documentEntity = documentEntityOptional.get();
      // Only the existing document's id is sent, together with the newly chosen type and the
      // company.
      request = valviVelClient.updateDocument(documentEntity.getId(), typeEntity, companyEntity);
    } else {
      request = valviVelClient.createDocument(typeEntity, companyEntity);
    }
    // The subscription is handed to untilCleared. The request is subscribed on the io scheduler
    // and its result observed on the main thread, where the router calls run.
    untilCleared(request
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            valviVelDocumentEntity -> {
              networkState.postValue(ViewState.SUCCESS);
              // Takes the id from the server's returned entity rather than the passed-in document,
              // so a newly created document's id also reaches the refresh.
              refreshJournalEventPipelines.accept(valviVelDocumentEntity.getId());
              rootRouter.replaceCommand(
                  new ValviVelEditScreen(
                      companyEntity,
                      valviVelDocumentEntity)
              );
            },
            throwable -> {
              networkState.postValue(ViewState.failed(throwable));
              // The router displays the throwable's message text; a throwable without a message
              // passes null.
              rootRouter.showMessage(throwable.getMessage());
            })
    );

  }

  public MutableLiveData<ViewState> getNetworkState() {
    return networkState;
  }

  @Override
  protected void onInit() {
    if (documentTypeEntityOptional.isPresent()) {
      ValviVelDocumentTypeEntity documentTypeEntity =
          documentTypeEntityOptional.get();
      if (documentTypeEntity.isNeedSelectPeriod()) {
        router.navigate(
            new SelectPeriodFragmentProvider(companyEntity, documentTypeEntity)
        );
      } else {
        router.navigate(new ValviVelSelectTypeScreen(companyEntity));
      }
    } else {
      router.navigate(new ValviVelSelectTypeScreen(companyEntity));
    }
  }
}
