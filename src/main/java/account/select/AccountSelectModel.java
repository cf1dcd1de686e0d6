/*
 * Holds a list of accounts and one selected account for a data-binding view. The setters only
 * store values and send no change notifications. The selected account is not checked against the
 * list.
 */
package account.select;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;

public class AccountSelectModel extends androidx.databinding.BaseObservable {

  protected final Context context;

  private final List<AccountEntity> accounts = new ArrayList<>();
  private AccountEntity selectedAccount = null;

  public AccountSelectModel(Context context) {
    this.context = context;
  }

  public AccountEntity getSelectedAccount() {
    return selectedAccount;
  }

  public List<AccountEntity> getAccounts() {
    return accounts;
  }

  public void setSelectedAccount(AccountEntity selectedAccount) {
    this.selectedAccount = selectedAccount;
  }

  /**
   * Replaces the contents of the existing list rather than the list itself, so a list obtained
   * earlier from getAccounts shows the new entries. Passing null throws from addAll after the old
   * entries are already cleared.
   */
  public void setAccounts(List<AccountEntity> accounts) {
    this.accounts.clear();
    this.accounts.addAll(accounts);
  }
}
