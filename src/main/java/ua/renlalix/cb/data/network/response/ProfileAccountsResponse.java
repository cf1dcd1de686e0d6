/*
 * Wraps a list of accounts that Gson reads from the data key. Each account has an int id and two
 * strings, login and state. No setters exist, so the object is read-only after parsing.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The logins of the profile; the getter returns null when the data key is absent.
 */
public class ProfileAccountsResponse {

    @SerializedName("data")
    private List<Account> accounts;

    public List<Account> getAccounts() {
        return accounts;
    }

    /**
     * Missing keys leave id at 0 and login and state null.
     */
    public static class Account {

        @SerializedName("id")
        private int id;
        @SerializedName("login")
        private String login;
        @SerializedName("state")
        private String state;

        public int getId() {
            return id;
        }

        public String getLogin() {
            return login;
        }

        public String getState() {
            return state;
        }
    }
}
