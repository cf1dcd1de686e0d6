/*
 * Shows one account's balance as "amount currency" text through LiveData. setAccount chooses the
 * source. Without the VIEWING_PAYMENT access for the current company, it shows "-". With that
 * access, it reuses the amount stored on the entity, or calls loadBalance when that amount is the
 * "-" placeholder. loadBalance writes the fetched amount back onto the entity and moves
 * networkState from RUNNING to SUCCESS. Its subscription is tied to the view model's lifetime
 * through untilCleared.
 */
package ua.renlalix.cb.ui.requisites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.schedulers.Schedulers;

import api.AccountsApi;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public class RequisiteAccountViewModel extends AppViewModel {

    private final AccountsApi accountsClient;
    private final ModuleChannelBridge flutterModuleEngine;

    public MutableLiveData<String> balance = new MutableLiveData<>();
    public MutableLiveData<ViewState> networkState = new MutableLiveData<>();

    public RequisiteAccountViewModel(AccountsApi accountsClient,
                                     ModuleChannelBridge flutterModuleEngine) {
        this.accountsClient = accountsClient;
        this.flutterModuleEngine = flutterModuleEngine;
    }

    /**
     * Runs on the io scheduler with no observeOn, so every update here goes through postValue
     * rather than setValue.
     */
    private void loadBalance(AccountEntity account) {
        networkState.postValue(ViewState.RUNNING);

        untilCleared(accountsClient.getBalance(account.getNumber())
                .subscribeOn(Schedulers.io())
                .subscribe(amountString -> {
                    // Storing the fetched amount on the entity means a later setAccount call with
                    // the same entity takes the cached branch instead of fetching again.
                    account.setAmount(amountString);

                    balance.postValue(
                            String.format("%s %s", amountString, account.getCurrency())
                    );

                    networkState.postValue(ViewState.SUCCESS);
                })
        );
    }

    public LiveData<String> getBalance() {
        return balance;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    /**
     * Uses setValue directly, so it must be called on the main thread.
     */
    public void setAccount(AccountEntity account) {
        if (flutterModuleEngine.getCurrentCompany().isAccessAllow_179(AccessAttr.VIEWING_PAYMENT)) {
            if (!"-".equals(account.getAmount())) {
                balance.setValue(String.format("%s %s", account.getAmount(), account.getCurrency()));
            } else {
                loadBalance(account);
            }
        } else {
            balance.setValue("-");
        }
    }
}
