package ua.renlalix.cb.ui.deposit_details;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import storage.DepositsStorage;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import ub.k_2;

import xb.a_2;

/**
 * Screen state for one deposit's details: exposes the deposit and company it was built with, the
 * signer list once loaded, and a network state the fragment renders.
 */
public class DepositDetailsViewModel extends AppViewModel {

    private final DepositsStorage depositsStorage;
    private final Company company;
    private final DepositEntity depositEntity;
    private final MutableLiveData<ViewState> networkState;

    /**
     * Null until the first successful load; readers must cope with that.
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
        // Each retry event starts a fresh combined load of the deposit and its signers; a failure
        // is published as FAILED and swallowed into an empty stream so the outer subscription
        // survives and the next retry can run.
        untilCleared(retryPublisher
                .I()
                .V(aVoid -> k_2
                        .j(
                                depositsStorage.getDeposit(depositEntity).O(),
                                depositsStorage.getSigners().O(),
                                Pair::new
                        )
                        .L(d -> networkState.m(ViewState.RUNNING))
                        .I(e -> networkState.m(ViewState.failed(e)))
                        .r0(e -> k_2.P())
                )
                .P0(sc.a_2.c())
                .p0(a_2.a())
                .K0(pair -> {
                    // Only the signer half of the pair is kept; the reloaded deposit is discarded
                    // and the constructor's entity stays as the one exposed.
                    signerEntities = pair.second;
                    // SUCCESS is set after signerEntities so an observer reacting to it sees the
                    // list already assigned.
                    networkState.p(ViewState.SUCCESS);
                })
        );

        // Fires the first load; without it nothing is fetched until a retry is sent.
        sendRetryEvent();
    }
}
