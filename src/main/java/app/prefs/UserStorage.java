/*
 * Stores login data and one cached account in the default SharedPreferences; the UserEntity is
 * held in memory only. The login id is kept under "userId". setLogin also writes null to
 * "companyID", the same key CompanyIdStorage uses, so changing the login drops the stored company.
 * Known login ids are kept as a string set under the PREF_KNOWN_USERS_IDS key. setAccount flattens
 * an Account24 into tmp_account_* keys, and getAccount builds a new object back from those keys.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.config.UserSession;
import app.context.AppContextProvider;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.core.entity.UserEntity;

public class UserStorage implements UserSession {
    private static final String USER_ID = "userId";
    private static final String COMPANY_ID = "companyID";
    private static final String PREF_KNOWN_USERS_IDS = "zero";

    private static final String TMP_ACCOUNT_ACC = "tmp_account_acc";
    private static final String TMP_ACCOUNT_IBAN = "tmp_account_iban";
    private static final String TMP_ACCOUNT_FILIAL = "tmp_account_filial";
    private static final String TMP_ACCOUNT_MFO = "tmp_account_mfo";
    private static final String TMP_ACCOUNT_BANK_CODE = "tmp_account_bankCode";
    private static final String TMP_ACCOUNT_CURRENCY = "tmp_account_currency";
    private static final String TMP_ACCOUNT_NAME_ACC = "tmp_account_nameAcc";
    private static final String TMP_ACCOUNT_TYPE_ACC = "tmp_account_typeAcc";
    private static final String TMP_ACCOUNT_STATE_ACC = "tmp_account_stateAcc";
    private static final String TMP_ACCOUNT_REST = "tmp_account_rest";
    private static final String TMP_ACCOUNT_BALANCE = "tmp_account_balance";
    private static final String TMP_ACCOUNT_HOLD = "tmp_account_hold";
    private static final String TMP_ACCOUNT_ARREST = "tmp_account_arrest";
    private static final String TMP_ACCOUNT_LIMIT = "tmp_account_limit";
    private static final String TMP_ACCOUNT_OPENED_TIME = "tmp_account_openedTime";
    private static final String TMP_ACCOUNT_CLOSED_TIME = "tmp_account_closedTime";

    private final SharedPreferences preferences;
    /**
     * Held in memory only; it stays null until setUser is called.
     */
    private UserEntity user;

    public UserStorage(AppContextProvider contextProvider) {
        preferences = PreferenceManager.getDefaultSharedPreferences(contextProvider.getContext());
    }

    @Override public UserEntity getUser() {
        return user;
    }

    @Override public String getLogin() {
        return preferences.getString(USER_ID, null);
    }

    @Override public void saveLogin(String loginId, boolean isEnable) {
        // The set returned by SharedPreferences must not be modified in place.
        Set<String> ids = new HashSet<>(preferences.getStringSet(PREF_KNOWN_USERS_IDS, new HashSet<>()));
        // An id is added only if absent and removed only if present. A repeated call leaves the
        // set unchanged but still writes it back.
        if(isEnable && !ids.contains(loginId)) ids.add(loginId);
        else if(!isEnable && ids.contains(loginId)) ids.remove(loginId);

        preferences.edit().putStringSet(PREF_KNOWN_USERS_IDS, ids).apply();
    }

    /**
     * Only reads the set, so the stored instance is not copied here.
     */
    @Override public boolean isKnownUser(String loginId) {
        return preferences.getStringSet(PREF_KNOWN_USERS_IDS, new HashSet<>()).contains(loginId);
    }

    @Override public void setAccount(Account24 account) {
        // Null rest or hold is stored as null. Otherwise BigDecimal.toString is stored, and
        // getAccount parses it back to an equal value with the same scale; for example, 1234.50
        // stays "1234.50". All keys are written in one apply().
        preferences.edit().putString(TMP_ACCOUNT_ACC, account.getAcc())
                .putString(TMP_ACCOUNT_IBAN, account.getIban())
                .putString(TMP_ACCOUNT_FILIAL, account.getFilial())
                .putString(TMP_ACCOUNT_MFO, account.getMfo())
                .putString(TMP_ACCOUNT_BANK_CODE, account.getBankCode())
                .putString(TMP_ACCOUNT_CURRENCY, account.getCurrency())
                .putString(TMP_ACCOUNT_NAME_ACC, account.getNameAcc())
                .putString(TMP_ACCOUNT_TYPE_ACC, account.getTypeAcc())
                .putString(TMP_ACCOUNT_STATE_ACC, account.getStateAcc())
                .putString(TMP_ACCOUNT_REST, account.getRest() != null ? account.getRest().toString() : null)
                .putString(TMP_ACCOUNT_BALANCE, account.getBalance())
                .putString(TMP_ACCOUNT_HOLD, account.getHold() != null ? account.getHold().toString() : null)
                .putString(TMP_ACCOUNT_ARREST, account.getArrest())
                .putString(TMP_ACCOUNT_LIMIT, account.getLimit())
                .putLong(TMP_ACCOUNT_OPENED_TIME, account.getOpenedTime())
                .putLong(TMP_ACCOUNT_CLOSED_TIME, account.getClosedTime())
                .apply();
    }

    @Override public void setUser(UserEntity user) {
        this.user = user;
    }

    @Override
    public void setLogin(String loginId) {
        // In SharedPreferences, putting null removes the key, so any company id stored earlier is
        // gone after the login changes.
        preferences.edit()
                .putString(USER_ID, loginId)
                .putString(COMPANY_ID, null)
                .apply();
    }

    @Override public Account24 getAccount() {
        // A new object is returned even if setAccount was never called. Any string that was never
        // stored stays null.
        Account24 account = new Account24();
        account.setAcc(preferences.getString(TMP_ACCOUNT_ACC, null));
        account.setIban(preferences.getString(TMP_ACCOUNT_IBAN, null));
        account.setFilial(preferences.getString(TMP_ACCOUNT_FILIAL, null));
        account.setMfo(preferences.getString(TMP_ACCOUNT_MFO, null));
        account.setBankCode(preferences.getString(TMP_ACCOUNT_BANK_CODE, null));
        account.setCurrency(preferences.getString(TMP_ACCOUNT_CURRENCY, null));
        account.setNameAcc(preferences.getString(TMP_ACCOUNT_NAME_ACC, null));
        account.setTypeAcc(preferences.getString(TMP_ACCOUNT_TYPE_ACC, null));
        account.setStateAcc(preferences.getString(TMP_ACCOUNT_STATE_ACC, null));
        String rest = preferences.getString(TMP_ACCOUNT_REST, null);
        // rest and hold are set only when a value is stored; otherwise Account24's own default
        // remains.
        if(rest != null) account.setRest(new BigDecimal(rest));
        account.setBalance(preferences.getString(TMP_ACCOUNT_BALANCE, null));
        String hold = preferences.getString(TMP_ACCOUNT_HOLD, null);
        if(hold != null) account.setHold(new BigDecimal(hold));
        account.setArrest(preferences.getString(TMP_ACCOUNT_ARREST, null));
        account.setLimit(preferences.getString(TMP_ACCOUNT_LIMIT, null));
        // With nothing stored, openedTime reads as 0 and closedTime as Long.MAX_VALUE.
        account.setOpenedTime(preferences.getLong(TMP_ACCOUNT_OPENED_TIME, 0));
        account.setClosedTime(preferences.getLong(TMP_ACCOUNT_CLOSED_TIME, Long.MAX_VALUE));

        return account;
    }
}
