/*
 * Pairs a group title with its list of accounts. The list is stored by reference, so code that
 * adds to the list returned by getAccounts changes the group itself.
 */
package app.accounts2;

import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;

public class AccountGroup {
    private final String name;
    private final List<AccountEntity> accounts;

    public AccountGroup(String name, List<AccountEntity> accounts) {
        this.name = name;
        this.accounts = accounts;
    }

    public List<AccountEntity> getAccounts() {
        return accounts;
    }

    public String getTitle() {
        return name;
    }
}
