/*
 * Keeps an ordered list of Account24 entries next to a fixed capacity number; getAccounts returns
 * the live list, so changes made through it show up in the group.
 */
package app.payment.model;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.Account24;

public class AccountGroup {

    private final List<Account24> accounts = new ArrayList<>();
    private final int capacity;

    public AccountGroup(int capacity) {
        this.capacity = capacity;
    }

    public AccountGroup addAccount(Account24 account) {
        // Returns this so that adds can be chained; ArrayList accepts both duplicates and null.
        accounts.add(account);
        return this;
    }

    public void clear() {
        accounts.clear();
    }

    public List<Account24> getAccounts() {
        return accounts;
    }

    public int getCapacity() {
        return capacity;
    }
}
