/*
 * Holds two fragment-result key strings. Each is prefixed with this class's canonical name, which
 * keeps them apart from keys built the same way from other classes. The private constructor stops
 * instances being made.
 */
package accountresults;

/**
 * Fragment-result keys telling the profile that its list of logins changed.
 */
public final class AccountsResultKeys {

    public static final String KEY_ACCOUNTS_UPDATED = AccountsResultKeys.class.getCanonicalName() + ":key_accounts_updated";
    public static final String KEY_ACCOUNTS_REFRESHED = AccountsResultKeys.class.getCanonicalName() + ":key_accounts_refreshed";

    private AccountsResultKeys() {
    }
}
