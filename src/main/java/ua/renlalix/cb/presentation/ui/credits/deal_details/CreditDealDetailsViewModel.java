/*
 * Loads one credit deal's details and exposes them to the screen. loadDetails calls the client on
 * the io scheduler, handles the result on the main thread, and fills an observable list, a
 * contract-name LiveData and a ViewState LiveData. The caller must call setDealId before init, and
 * onInit starts the first load. Each later event on retryPublisher clears the list and loads
 * again. Subscriptions are registered through untilCleared.
 */
package ua.renlalix.cb.presentation.ui.credits.deal_details;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.CreditDealsClient;

import java.util.List;

import events.EventBus;

import ua.renlalix.cb.core.entity.CreditDealDetailEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

public class CreditDealDetailsViewModel extends AppViewModel {

    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    private final ObservableList<CreditDealDetailEntity> creditDealDetailEntities = new ObservableArrayList<>();
    private final MutableLiveData<String> contractName = new MutableLiveData<>();

    private final CreditDealsClient creditDealsClient;
    private final EventBus applicationRouter;
    private String dealId;

    public CreditDealDetailsViewModel(
            EventBus applicationRouter,
            CreditDealsClient creditDealsClient
    ) {
        this.applicationRouter = applicationRouter;
        this.creditDealsClient = creditDealsClient;
        // The list is cleared before reloading because a successful load appends with addAll.
        // Without the clear, each retry would duplicate the rows.
        untilCleared(retryPublisher.subscribe(integer -> {
            creditDealDetailEntities.clear();
            loadDetails();
        }));
    }

    private void loadDetails() {
        untilCleared(
                creditDealsClient
                        .getCreditDealDetails(dealId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> networkState.postValue(ViewState.RUNNING))
                        .subscribe(entity -> {
                            contractName.postValue(entity.getContractName());
                            List<CreditDealDetailEntity> entities = entity.getCreditDealDetailEntities();
                            // An empty result posts EMPTY and leaves the list untouched. A
                            // non-empty result posts SUCCESS and appends, which relies on the
                            // retry path having cleared earlier rows.
                            if (entities.isEmpty()) {
                                networkState.postValue(ViewState.EMPTY);
                            } else {
                                networkState.postValue(ViewState.SUCCESS);
                                creditDealDetailEntities.addAll(entities);
                            }
                            String message = entity.getMessage();
                            // A non-null message is routed to applicationRouter whether or not any
                            // entities came back.
                            if (entity.getMessage() != null) {
                                applicationRouter.showMessage(message);
                            }
                        }, throwable -> networkState.postValue(ViewState.failed(throwable)))
        );
    }

    public LiveData<String> getContractName() {
        return contractName;
    }

    public ObservableList<CreditDealDetailEntity> getCreditDealDetailEntities() {
        return creditDealDetailEntities;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    @Override
    protected void onInit() {
        super.onInit();
        loadDetails();
    }

    /**
     * The id is passed unchanged to the client on every load, including retries, so it must be set
     * before init.
     */
    public void setDealId(String dealId) {
        this.dealId = dealId;
    }
}
