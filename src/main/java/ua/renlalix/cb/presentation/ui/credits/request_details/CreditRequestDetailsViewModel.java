/*
 * Loads and holds the stage list for one credit request and reports progress through networkState.
 * The three setters must be called before init, because loadDetails reads requestId,
 * creditRequestType and creditClientType when it subscribes. init loads once per view model; later
 * loads come only from retryPublisher, which clears the list first so that a retry replaces it
 * rather than extending it.
 */
package ua.renlalix.cb.presentation.ui.credits.request_details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.domain.client.CreditRequestsClient;
import ua.renlalix.cb.core.entity.CreditClientTypeEntity;
import ua.renlalix.cb.core.entity.CreditRequestDetailsEntity;
import ua.renlalix.cb.core.entity.CreditTypeEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CreditRequestDetailsViewModel extends AppViewModel {
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();

    private final CreditRequestsClient creditRequestsClient;

    private String requestId;
    private CreditTypeEntity creditRequestType;
    private CreditClientTypeEntity creditClientType;

    private boolean initialized;

    private List<CreditRequestDetailsEntity> creditRequestDetailsEntities = new ArrayList<>();

    public CreditRequestDetailsViewModel(CreditRequestsClient client) {
        this.creditRequestsClient = client;
        // retryPublisher comes from AppViewModel; its subscription is passed to untilCleared, like
        // the load itself.
        untilCleared(retryPublisher.subscribe(integer -> {
            creditRequestDetailsEntities.clear();
            loadDetails();
        }));
    }

    private void loadDetails() {
        // The request runs on the io scheduler and results are handled on the main thread; RUNNING
        // is posted as soon as the request is subscribed.
        untilCleared(creditRequestsClient.getCreditRequestDetails(requestId, creditRequestType, creditClientType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> networkState.postValue(ViewState.RUNNING))
                .subscribe(creditRequestDetailsEntities -> {
                    // postValue delivers on a later main-thread message, so observers that read
                    // the list on SUCCESS run after addAll below has filled it.
                    networkState.postValue(ViewState.SUCCESS);
                    this.creditRequestDetailsEntities.addAll(creditRequestDetailsEntities);
                }, e -> networkState.postValue(ViewState.failed(e)))
        );
    }

    public List<CreditRequestDetailsEntity> getCreditRequestDetailsEntities() {
        return creditRequestDetailsEntities;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    @Override
    public void init() {
        if (!initialized) {
            // The flag keeps a recreated dialog, which calls init again on the same retained view
            // model, from starting a second load.
            initialized = true;

            loadDetails();
        }
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setCreditRequestType(CreditTypeEntity creditRequestType) {
        this.creditRequestType = creditRequestType;
    }

    public void setCreditClientType(CreditClientTypeEntity creditClientType) {
        this.creditClientType = creditClientType;
    }
}
