/*
 * Gson reads it from the request's arguments: the field is filled from the JSON key "account" and
 * exposed through getAccount.
 */
package settings;

import com.google.gson.annotations.SerializedName;

/**
 * Arguments the Flutter module sends with a request to open the settings screen: whether to show
 * the account's Smart ID key section when a key is present. No payload means false.
 */
public class SettingsArguments {

    @SerializedName("account")
    private boolean account;

    public boolean getAccount() {
        return account;
    }
}
