/*
 * Loads the tab list from the settings client, saves a new order, and exposes the results to the
 * fragment. Load progress goes to loadNetworkState and the list goes to tabs. Save progress goes
 * to networkState, and a successful save emits the refetched list on the complete-save observable.
 * Retry events from the base class's retryPublisher rerun the same load.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import events.EventBus;

import java.util.List;

import app.schedulers.AppSchedulers;
import subjects.SerializedPublishSubject;
import ua.renlalix.cb.core.entity.PaymentsTab;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import xf.TeldeLiaSource;

public class PaymentsTabViewModel extends AppViewModel {

    /**
     * Values are set with postValue, so they can come from any thread; if several are posted
     * before the main thread runs, observers see only the latest.
     */
    private final MutableLiveData<List<PaymentsTab>> tabs = new MutableLiveData<>();
    private final SerializedPublishSubject<List<PaymentsTab>> completeSavePublishSubject = SerializedPublishSubject.create();
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    private final MutableLiveData<ViewState> loadNetworkState = new MutableLiveData<>();

    private final EventBus router;
    private final TeldeLiaSource settingsClient;

    public PaymentsTabViewModel(EventBus router,
                                TeldeLiaSource settingsClient) {
        this.router = router;
        this.settingsClient = settingsClient;
        // Each retry event, such as a swipe refresh from the fragment, reloads the tabs.
        untilCleared(retryPublisher.subscribe(n -> loadTabs()));
    }

    public void saveTabs(List<PaymentsTab> tabs) {
        networkState.postValue(ViewState.RUNNING);
        // The save result feeds fetchTabs, so success means the saved order was read back. An
        // error in either step posts a failed state and shows the error text through the router.
        untilCleared(settingsClient.saveTabs(tabs)
                .flatMap(settingsClient::fetchTabs)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    networkState.postValue(ViewState.SUCCESS);
                    completeSavePublishSubject.onNext(t);
                }, e -> {
                    networkState.postValue(ViewState.failed(e));
                    router.showError(e.getMessage());
                }));
    }

    @Override
    protected void onInit() {
        loadTabs();
    }

    /**
     * A failed load moves the load state to failed.
     */
    private void loadTabs() {
        loadNetworkState.postValue(ViewState.RUNNING);
        // The fetch runs on the io scheduler, and the result comes back on the main thread.
        untilCleared(settingsClient.getTabs()
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tabList -> {
                    loadNetworkState.postValue(ViewState.SUCCESS);
                    tabs.postValue(tabList);
                }, e -> loadNetworkState.postValue(ViewState.failed(e))));
    }

    public LiveData<List<PaymentsTab>> getTabs() {
        return tabs;
    }

    public Observable<List<PaymentsTab>> getCompleteSaveObservable() {
        return completeSavePublishSubject.asObservable();
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public LiveData<ViewState> getLoadNetworkState() {
        return loadNetworkState;
    }
}
