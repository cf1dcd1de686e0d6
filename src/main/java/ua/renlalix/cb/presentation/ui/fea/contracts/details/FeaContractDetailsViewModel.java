/*
 * Loads the resume for one fixed contract and publishes it with the contract as a State, alongside
 * a ViewState for the request's progress. Each loadDetails call posts RUNNING and fetches the
 * resume by the contract's reference and impex entity on the io scheduler. It then posts either a
 * State followed by SUCCESS or a failed state built from the error.
 */
package ua.renlalix.cb.presentation.ui.fea.contracts.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import client.FeaContractsClient;

import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.FeaContractResumeEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

public class FeaContractDetailsViewModel extends AppViewModel {

    private final MutableLiveData<ViewState> detailsNetworkStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<State> state = new MutableLiveData<>();
    private final FeaContractsClient telteTorClient;
    private final FeaContractEntity feaContractEntity;

    public FeaContractDetailsViewModel(FeaContractsClient telteTorClient, FeaContractEntity feaContractEntity) {
        this.telteTorClient = telteTorClient;
        this.feaContractEntity = feaContractEntity;
    }

    public LiveData<ViewState> getDetailsNetworkStateLiveData() {
        return detailsNetworkStateLiveData;
    }

    public LiveData<State> getState() {
        return state;
    }

    /**
     * This method does not cancel an earlier request, so repeated calls from onInit, retry or
     * pull-to-refresh each run to completion and the last to finish sets the state.
     */
    public void loadDetails() {
        detailsNetworkStateLiveData.postValue(ViewState.RUNNING);
        untilCleared(
                telteTorClient.getContractResume(feaContractEntity.getReference(), feaContractEntity.getImpexEntity())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            // State is posted before SUCCESS, so the content is filled in before
                            // the fragment makes it visible.
                            state.postValue(new State(feaContractEntity, r));
                            detailsNetworkStateLiveData.postValue(ViewState.SUCCESS);
                        }, e -> detailsNetworkStateLiveData.postValue(ViewState.failed(e)))
        );
    }

    @Override
    protected void onInit() {
        // Loads at once, so the first fetch needs no user action.
        loadDetails();
    }

    /**
     * Pairs the contract with its fetched resume so the fragment renders both from one value.
     */
    public static class State {
        private final FeaContractEntity contract;
        private final FeaContractResumeEntity resume;

        public State(FeaContractEntity contract, FeaContractResumeEntity resume) {
            this.contract = contract;
            this.resume = resume;
        }

        public FeaContractEntity getContract() {
            return contract;
        }

        public FeaContractResumeEntity getResume() {
            return resume;
        }
    }
}
