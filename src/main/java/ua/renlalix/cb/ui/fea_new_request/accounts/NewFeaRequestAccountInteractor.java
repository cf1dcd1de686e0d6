/*
 * Holds the account list and the selected account for a new FEA request screen, and exposes
 * display strings for the selection through an observable map. setAccount fills the map's number,
 * name and amount entries, or blanks them when given null. handleAccounts refreshes the selection
 * each time a new account list passes through a stream. Clicks publish the current list to
 * subscribers of getOnClickObservable.
 */
package ua.renlalix.cb.ui.fea_new_request.accounts;

import io.reactivex.functions.Consumer;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableMap;

import app.core.IbanFormatter;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.core.entity.AccountEntity;

import io.reactivex.Observable;

import io.reactivex.ObservableTransformer;

public class NewFeaRequestAccountInteractor {
    /**
     * Emits the live accounts list, not a copy, each time onClickAccount is called.
     */
    private final PublishSubject<ObservableList<AccountEntity>> onClickAccount = PublishSubject.create();
    private final ObservableMap<String, String> data = new ObservableArrayMap<>();
    private final ObservableList<AccountEntity> accounts = new ObservableArrayList<>();
    /**
     * Null means nothing is selected; setAccount and clearAccount keep it in step with the data
     * map.
     */
    private AccountEntity account;

    private void clearAccount() {
        this.account = null;
        // Keys are set to empty strings rather than removed, so bound views read blanks.
        this.data.put("number", "");
        this.data.put("name", "");
        this.data.put("amount", "");
    }

    public AccountEntity getAccount() {
        return this.account;
    }

    public ObservableList<AccountEntity> getAccounts() {
        return this.accounts;
    }

    public ObservableMap<String, String> getData() {
        return this.data;
    }

    public Observable<ObservableList<AccountEntity>> getOnClickObservable() {
        return this.onClickAccount.hide();
    }

    public ObservableTransformer<List<AccountEntity>, List<AccountEntity>> handleAccounts() {
        // Replaces the selected account with its fresh entry from each emitted list
        return upstream -> upstream.doOnNext((Consumer<List<AccountEntity>>) accounts -> {

                // With no selection the list passes through and the map is left unchanged.
                if (NewFeaRequestAccountInteractor.this.account == null) {
                    return;
                }
                for (AccountEntity accountEntity : accounts) {
                    // Matches by account number; entries with a null number are skipped, and if
                    // nothing matches the old entity stays selected.
                    if (accountEntity.getNumber() != null && accountEntity.getNumber().equals(NewFeaRequestAccountInteractor.this.account.getNumber())) {
                        NewFeaRequestAccountInteractor.this.account = accountEntity;
                        break;
                    }
                }
                // Rewrites the display strings from the possibly newer entity, such as one with an
                // updated balance.
                NewFeaRequestAccountInteractor.this.setAccount(NewFeaRequestAccountInteractor.this.account);
        });
    }

    public void onClickAccount() {
        this.onClickAccount.onNext(this.accounts);
    }

    public void setAccount(AccountEntity account) {
        if (account != null) {
            this.account = account;
            // A valid IBAN is shown formatted; any other number is shown as stored.
            if (IbanFormatter.isValidIban(account.getNumber())) {
                this.data.put("number", IbanFormatter.formatIban(account.getNumber()));
            } else {
                this.data.put("number", account.getNumber());
            }
            this.data.put("name", account.getName());
            // For amount "100.00" and currency "UAH" the text is "100.00 UAH"; with no amount it
            // becomes "- UAH", or just "-" when the currency is missing too.
            if (account.getAmount() == null) {
                if (account.getCurrency() != null) {
                    this.data.put("amount", String.format("- %1s", new Object[]{account.getCurrency()}));
                } else {
                    this.data.put("amount", "-");
                }
            } else if (account.getCurrency() != null) {
                this.data.put("amount", String.format("%1s %2s", new Object[]{account.getAmount(), account.getCurrency()}));
            } else {
                this.data.put("amount", account.getAmount());
            }
        } else {
            clearAccount();
        }
    }

    public void setAccounts(List<AccountEntity> items) {
        // Replaces the contents in place so observers of this same list instance are notified; the
        // selected account is not touched.
        this.accounts.clear();
        this.accounts.addAll(items);
    }
}
