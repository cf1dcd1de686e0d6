/*
 * Publishes a display string for one selected account's balance through LiveData, either at once
 * from the account's stored amount or after fetching it from the accounts API on the IO scheduler.
 * setAccount is the entry point: it replaces the current account, then picks a currency-only
 * placeholder for offline-login sessions, the stored amount, or a fresh load. While a load runs
 * the state carries the progress flag and a "- CURRENCY" placeholder. The fetched value is written
 * back into the account object and posted only if that account is still the selected one; the
 * subscription is passed to the inherited untilCleared.
 */
package ua.renlalix.cb.presentation.core.dialogs.select_account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.SessionData;

import app.schedulers.AppSchedulers;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;

import api.AccountsApi;

public class AccountBalanceViewModel extends AppViewModel {
    private final MutableLiveData<State> state;
    private final AccountsApi accountsClient;
    private final SessionData config;
    private AccountEntity account;

    public AccountBalanceViewModel(AccountsApi accountsClient,
                                   SessionData config) {
        this.state = new MutableLiveData<>();
        this.accountsClient = accountsClient;
        this.config = config;
    }

    private void loadBalance() {
        state.postValue(new State(true, String.format("- %s", account.getCurrency())));
        // Captured so a response that arrives after setAccount has switched accounts updates only
        // its own entity and posts nothing; e.g. select A, then B before A's balance returns: A's
        // amount is set, but the state keeps showing B.
        final AccountEntity target = account;
        untilCleared(accountsClient.getBalance(target.getNumber())
                .subscribeOn(AppSchedulers.io())
                .subscribe(balance -> {
                    target.setAmount(balance);
                    if (target == this.account) {
                        state.postValue(new State(String.format("%s %s", balance, target.getCurrency())));
                    }
                }, error -> {
                    if (target == this.account) {
                        state.postValue(new State(String.format("- %s", target.getCurrency())));
                    }
                }));
    }

    public LiveData<State> getState() {
        return state;
    }

    public void setAccount(AccountEntity account) {
        this.account = account;
        // Offline-login sessions never load or show an amount, only the placeholder with the currency.
        if (config.isOfflineLogin()) {
            state.postValue(new State(String.format("- %s", account.getCurrency())));
        } else {
            // "-" marks a balance that has not been loaded yet
            if (!"-".equals(account.getAmount())) {
                state.postValue(new State(String.format("%s %s", account.getAmount(), account.getCurrency())));
            } else {
                loadBalance();
            }
        }
    }

    /**
     * Snapshot for the view: amount is the full display text including the currency, and progress
     * is true only while a balance request is in flight.
     */
    public static class State
    {
        private final boolean progress;
        private final String amount;

        /**
         * Used for every final result, so progress is always false here.
         */
        public State(String amount) {
            this.amount = amount;
            this.progress = false;
        }

        public String getAmount() {
            return amount;
        }

        public boolean isProgress() {
            return progress;
        }

        public State(boolean progress, String amount) {
            this.progress = progress;
            this.amount = amount;
        }
    }
}
