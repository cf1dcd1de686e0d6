/*
 * Gson target holding the list found under the "accounts" key; the list is null when that key is
 * absent.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.Account24;

public class AccountsResponse {

    @SerializedName("accounts")
    private List<Account24> accounts;

    public List<Account24> getAccounts() {
        return accounts;
    }

}
