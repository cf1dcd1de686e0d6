/*
 * Shows an account's balance as text. setAccount uses the amount already on the entity when there
 * is one; otherwise it fetches the amount through AccountsApi on an IO thread, stores it on the
 * entity and reports progress through networkState.
 */
package ua.renlalix.cb.presentation.ui.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.schedulers.Schedulers;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import api.AccountsApi;

public class AccountViewModel extends AppViewModel{

    private final AccountsApi accountsClient;
    /**
     * The field is public and mutable, but the getters hand out read-only LiveData views of it.
     */
    public MutableLiveData<String> balance = new MutableLiveData<>();
    public MutableLiveData<ViewState> networkState = new MutableLiveData<>();

    public AccountViewModel(AccountsApi accountsClient) {
        this.accountsClient = accountsClient;
    }

    /**
     * Marks the state RUNNING, then fetches the balance off the main thread; a failure is taken by
     * the error callback and never posts SUCCESS.
     */
    private void loadBalance(AccountEntity entity) {
        networkState.postValue(ViewState.RUNNING);
        untilCleared(accountsClient.getBalance(entity.getNumber())
                        .subscribeOn(Schedulers.io())
                        .subscribe(s -> {
                            // Storing the fetched amount on the entity means a later setAccount
                            // with the same entity takes the direct branch and skips the request.
                            entity.setAmount(s);
                            balance.postValue(String.format("%s %s", s, entity.getCurrency()));
                            networkState.postValue(ViewState.SUCCESS);
                        }, e -> {
                        }));
    }

    public LiveData<String> getBalance() {
        return balance;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public void setAccount(AccountEntity entity) {
        // "-" marks an amount that is not yet loaded. For example, amount "120.50" with currency
        // "UAH" skips the fetch and shows "120.50 UAH".
        if ("-".equals(entity.getAmount())) {
            loadBalance(entity);
        } else {
            // Unlike the postValue calls in loadBalance, setValue must run on the main thread.
            balance.setValue(String.format("%s %s", entity.getAmount(), entity.getCurrency()));
        }
    }
}
