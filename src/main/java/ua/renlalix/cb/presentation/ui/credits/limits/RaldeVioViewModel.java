/*
 * Keeps an observable list of credit limit entries fetched from the client, plus a ViewState
 * stream the screen watches for loading, empty, success and failure. The constructor starts a load
 * at once and hooks the inherited retryPublisher, so each emission clears the list and loads
 * again. init reloads only when the session's company differs from the one seen at the previous
 * init. Every subscription is handed to untilCleared.
 */
package ua.renlalix.cb.presentation.ui.credits.limits;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.RaldeVioClient;

import app.config.CompanySession;

import ua.renlalix.cb.core.entity.CreditLimitEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

public class RaldeVioViewModel extends AppViewModel {

    /**
     * Company id seen at the last init. It is null until the first init, so that call never
     * reloads, because the constructor has already started a load.
     */
    private String companyID;

    private final RaldeVioClient raldeVioClient;
    private final CompanySession companyIdStorage;
    private final ObservableList<CreditLimitEntity> creditLimitEntities = new ObservableArrayList<>();
    private final MutableLiveData<ViewState> progressLiveData = new MutableLiveData<>();

    public RaldeVioViewModel(RaldeVioClient raldeVioClient, CompanySession companyIdStorage) {
        this.raldeVioClient = raldeVioClient;
        this.companyIdStorage = companyIdStorage;
        untilCleared(retryPublisher.subscribe(integer -> {
            creditLimitEntities.clear();
            loadLimits();
        }));
        loadLimits();
    }

    public ObservableList<CreditLimitEntity> getCreditLimitEntities() {
        return creditLimitEntities;
    }

    public LiveData<ViewState> getProgressLiveData() {
        return progressLiveData;
    }

    @Override public void init() {
        // Example: the previous init stored "A" and the session now returns "B", so the list is
        // cleared and fetched again, and companyID then becomes "B".
        if (companyID != null && !companyIdStorage.getCompanyId().equals(companyID)) {
            creditLimitEntities.clear();
            loadLimits();
        }
        companyID = companyIdStorage.getCompanyId();
        super.init();
    }

    public void loadLimits() {
        // The fetch runs on the io scheduler and its result is handled on the main thread. RUNNING
        // is posted as soon as the fetch is subscribed.
        untilCleared(raldeVioClient.getRaldeVio()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progressLiveData.postValue(ViewState.RUNNING))
                .subscribe(list -> {
                    // An empty result posts EMPTY and leaves the current entries as they are. A
                    // non-empty one replaces them, and the clear before addAll keeps old rows from
                    // mixing with new ones.
                    if (list.isEmpty()) {
                        progressLiveData.postValue(ViewState.EMPTY);
                    } else {
                        creditLimitEntities.clear();
                        creditLimitEntities.addAll(list);
                        progressLiveData.postValue(ViewState.SUCCESS);
                    }
                }, e -> progressLiveData.postValue(ViewState.failed(e)))
        );
    }


}
