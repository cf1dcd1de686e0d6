/*
 * Thin subclass of TabSelectAdapter that takes AccountType rows and re-exposes the base class's
 * tab-click stream under the name itemClicks.
 */
package accounttypelist;

import java.util.List;

import app.accounttypes.AccountTypeDialogFragment;

import io.reactivex.Observable;

import ui.company.TabSelectAdapter;

/**
 * The account-type rows of AccountTypeDialogFragment (the list of TabSelectAdapter).
 */
public class AccountTypeAdapter extends TabSelectAdapter {

    public AccountTypeAdapter(List<AccountTypeDialogFragment.AccountType> accountTypes) {
        super(accountTypes);
    }

    public Observable<AccountTypeDialogFragment.AccountType> itemClicks() {
        return getTabClicks();
    }
}
