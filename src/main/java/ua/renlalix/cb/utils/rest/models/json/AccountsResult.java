package ua.renlalix.cb.utils.rest.models.json;

import java.util.List;

import ua.renlalix.cb.utils.rest.models.Account;

public class AccountsResult {

    /**
     * Field name must match the upper-case JSON key, as no SerializedName is set.
     */
    private List<Account> ACCOUNTS;

    public List<Account> getACCOUNTS() {
        return ACCOUNTS;
    }

}
