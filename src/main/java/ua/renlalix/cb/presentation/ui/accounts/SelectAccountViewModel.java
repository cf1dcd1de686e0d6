/*
 * Contract for screens that choose an account: expose the account list and its loading state,
 * reload the list, and receive the chosen account.
 */
package ua.renlalix.cb.presentation.ui.accounts;

import androidx.lifecycle.LiveData;

import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.presentation.core.ViewState;

public interface SelectAccountViewModel {

    List<AccountEntity> getAccounts();

    LiveData<ViewState> getAccountsNetworkState();

    void reloadAccounts();

    void setAccount(AccountEntity entity);
}
