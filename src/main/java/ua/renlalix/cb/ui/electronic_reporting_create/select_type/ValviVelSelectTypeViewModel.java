/*
 * Holds the state for the document type list: it loads the types from ValviVelClient and, for a
 * chosen type, fetches its period details to decide the next step. There are two ViewState
 * streams, one for the list load and one for the per-type request, so the fragment can show the
 * first inside the list and the second as full-screen progress or an error. Loads start from
 * onInit and again on every retry emission, and each subscription is registered with untilCleared.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_type;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;

import java.util.List;

import nm.CreateRouter;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.electronic_reporting_create.select_period.SelectPeriodFragmentProvider;

import app.livedata.SingleLiveEvent;

import reporting.ValviVelClient;

public class ValviVelSelectTypeViewModel extends AppViewModel {

    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    private final MutableLiveData<ViewState> fullScreenNetworkState = new MutableLiveData<>();
    private final MutableLiveData<List<ValviVelDocumentTypeEntity>> types = new MutableLiveData<>();

    /**
     * A single-use event, so the create request is delivered once and not replayed to a new
     * observer after the view is recreated.
     */
    private final SingleLiveEvent<ValviVelDocumentTypeEntity> createDocumentEvent = new SingleLiveEvent<>();

    private final ValviVelClient valviVelClient;
    private final ProfileAccountRouter rootRouter;
    private final CreateRouter createRouter;
    private final CompanyEntity companyEntity;

    public ValviVelSelectTypeViewModel(ValviVelClient valviVelClient,
                                                  ProfileAccountRouter rootRouter,
                                                  CreateRouter createRouter,
                                                  CompanyEntity companyEntity) {
        this.valviVelClient = valviVelClient;
        this.rootRouter = rootRouter;
        this.createRouter = createRouter;
        this.companyEntity = companyEntity;

        // Each retry emission, whether from refresh or the retry button, starts a new type load
        // regardless of the emitted value.
        untilCleared(retryPublisher.subscribe(integer -> loadTypes()));
    }

    private void loadTypes() {
        // RUNNING is posted before the request so the list shows its spinner; an empty result
        // still posts the list, followed by EMPTY instead of SUCCESS.
        networkState.postValue(ViewState.RUNNING);
        untilCleared(valviVelClient.fetchTypes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    types.postValue(data);
                    if (data.isEmpty()) {
                        networkState.postValue(ViewState.EMPTY);
                    } else {
                        networkState.postValue(ViewState.SUCCESS);
                    }
                }, error -> networkState.postValue(ViewState.failed(error))));
    }

    public LiveData<ValviVelDocumentTypeEntity> getCreateDocumentEvent() {
        return createDocumentEvent;
    }

    public MutableLiveData<ViewState> getFullScreenNetworkState() {
        return fullScreenNetworkState;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    /**
     * When the fetched type needs a period, navigation uses the type that was passed in, not the
     * fetched one; otherwise the fetched type is sent as the create event.
     */
    public void getPeriod(ValviVelDocumentTypeEntity document) {
        fullScreenNetworkState.postValue(ViewState.RUNNING);
        untilCleared(valviVelClient.fetchPeriod(document)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(documentType -> {
                    fullScreenNetworkState.postValue(ViewState.SUCCESS);
                    if (documentType.isNeedSelectPeriod()) {
                        createRouter.navigate(new SelectPeriodFragmentProvider(companyEntity, document));
                    } else {
                        createDocumentEvent.postValue(documentType);
                    }
                }, error -> fullScreenNetworkState.postValue(ViewState.failed(error))));
    }

    public LiveData<List<ValviVelDocumentTypeEntity>> getTypes() {
        return types;
    }

    @Override protected void onInit() {
        loadTypes();
    }
}
