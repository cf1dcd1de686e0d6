/*
 * Loads the signers for one deposit and reports load progress as ViewState through
 * getNetworkState. Each event from the inherited retryPublisher starts a new combined request for
 * the deposit and the signers. sendRetryEvent at the end of onInit fires the first request.
 * DepositDetailsFragment renders these states and reads the deposit for its header.
 */
package ua.renlalix.cb.ui.deposit_details;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import data.repository.DepositsStorage;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DepositDetailsViewModel extends AppViewModel {

    private final DepositsStorage depositsStorage;
    private final Company company;
    private final DepositEntity depositEntity;
    private final MutableLiveData<ViewState> networkState;

    /**
     * Null until the first successful load; each later success replaces it.
     */
    private List<DepositSignerEntity> signerEntities;

    public DepositDetailsViewModel(DepositsStorage depositsStorage, Company company, DepositEntity depositEntity) {
        this.networkState = new MutableLiveData<>();

        this.depositsStorage = depositsStorage;
        this.company = company;
        this.depositEntity = depositEntity;
    }

    public Company getCompany() {
        return company;
    }

    public DepositEntity getDepositEntity() {
        return depositEntity;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public List<DepositSignerEntity> getSignerEntities() {
        return signerEntities;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Inner callbacks run on the io scheduler, so they use postValue, while the final
        // subscriber runs on the main thread and uses setValue. Errors are turned into an empty
        // inner stream, so the outer retry stream stays subscribed and a later retry event can
        // load again.
        untilCleared(retryPublisher
                .toObservable()
                .flatMap(aVoid -> Observable
                        .combineLatest(
                                depositsStorage.getDeposit(depositEntity).toObservable(),
                                depositsStorage.getSigners().toObservable(),
                                Pair::new
                        )
                        .doOnSubscribe(d -> networkState.postValue(ViewState.RUNNING))
                        .doOnError(e -> networkState.postValue(ViewState.failed(e)))
                        .onErrorResumeNext((Throwable e) -> Observable.empty())
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // The pair's second element is the list from getSigners.
                    signerEntities = pair.second;
                    networkState.setValue(ViewState.SUCCESS);
                })
        );

        // Fires the first load; without it nothing is requested until another retry event arrives.
        sendRetryEvent();
    }
}
