/*
 * Tracks the selected company. Its id is persisted in the default SharedPreferences under
 * "companyID", while the CompanyEntity is held only in memory. setCompanyId and setCompany write
 * with apply(), which updates memory at once and writes to disk in the background. getCompanyId
 * rereads preferences on every call and falls back to the context provider's app name when the
 * stored id is null or empty.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.config.CompanySession;
import app.context.AppContextProvider;

import ua.renlalix.cb.core.entity.CompanyEntity;

public class CompanyIdStorage implements CompanySession {
    private static final String COMPANY_ID = "companyID";
    private final SharedPreferences preferences;
    private final AppContextProvider contextHolder;

    /**
     * Cached copy that every read overwrites from preferences, so it never overrides the stored
     * value.
     */
    private String companyId;
    /**
     * Held in memory only, so it is lost when this instance is recreated.
     */
    private CompanyEntity company;

    public CompanyIdStorage(AppContextProvider contextHolder) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(contextHolder.getContext());
        this.contextHolder = contextHolder;
    }

    // Clears the stored company id and reports whether the change was written.
    @Override public boolean isActive() {
        companyId = null;
        return preferences.edit().putString(COMPANY_ID, null).commit();
    }

    @Override public void setCompanyId(String companyId) {
        this.companyId = companyId;
        preferences.edit().putString(COMPANY_ID, companyId).apply();
    }

    // Falls back to the context provider's value when no company id is stored.
    @Override public String getCompanyId() {
        // The id is reloaded from preferences each time.
        companyId = preferences.getString(COMPANY_ID, null);

        return TextUtils.isEmpty(companyId) ? contextHolder.getAppName() : companyId;
    }

    @Override public void setCompany(CompanyEntity company) {
        this.company = company;

        // For a null company, or a company with an empty id, only the in-memory entity changes.
        // The stored id is left as it was.
        if(company == null) return;
        if(TextUtils.isEmpty(company.getId())) return;

        this.companyId = company.getId();
        preferences.edit().putString(COMPANY_ID, companyId).apply();
    }

    @Override public String getCompanyName() {
        companyId = preferences.getString(COMPANY_ID, null);
        return companyId;
    }

    @Override public CompanyEntity getCompany() {
        return company;
    }
}
