package app.config;

import java.util.Date;

import ua.renlalix.cb.core.entity.InvoiceVatEntity;
import ua.renlalix.cb.core.entity.RememberMeData;

import io.reactivex.Observable;

/**
 * Session and preference state for the signed-in user, covering tokens, flags, credentials and
 * device data.
 */
public interface SessionData {
    Observable<String> getAppLanguageChanges();

    String getEncryptedPassword();

    int getSignCounter();

    void setBiometricAuthenticationRequired(boolean required);

    String getEncryptedPassword(String alias);

    void setLoginType(LoginType loginType);

    void setTouchLoginRegistered(boolean registered);

    void clearBmdValues();

    /**
     * Separate from clearAll; keep both when changing what a logout removes.
     */
    void clearRememberMeData();

    /**
     * Which kind of sign-in started the session.
     */
    enum LoginType {
        GOOGLE,
        JUR,
        FIZ,
    }

    void setAgreed(boolean isAgreed);

    void clearAll();

    String getInstallerPackageName();

    void setSkipCompanyInit(boolean skip);

    boolean isSaved();

    boolean isTouchLoginRegistered();

    boolean isValviVelWriteEnabled();

    boolean isNotificationsEnabled();

    boolean isBiometricAuthenticationRequired();

    boolean isSessionRenewalEnabled();

    boolean isTestServer();

    boolean isBiometricNotPrompted();

    void setP24ValidationNeeded(boolean needed);

    void setEncryptedPasswordIv(String alias, String iv);

    String getEncryptedPasswordIv();

    void setSessionTime(long sessionTime);

    String getBusinessRelationsRefusalUrl();

    void setLogin(String login);

    void setCompanySideMenuGuideAvailable(boolean available);

    void setSignCounter(int counter);

    boolean isOffline();

    String getServerLanguage();

    void removeKey(String key);

    void setOfflineLogin(boolean offlineLogin);

    String getLocale();

    int getStatus();

    void setInvoiceVat(InvoiceVatEntity invoiceVatEntity);

    void setSmartIdInfoAvailable(boolean available);

    RememberMeData getRememberMeData();

    String getStoredCompanyJson();

    String getTradingSessionRegulationsUrl();

    String getAppVersion();

    void setLastRequestTime(long time);

    void setEncryptedPassword(String encryptedPassword);

    int getRetryCount();

    void setEncryptedPassword(String alias, String encryptedPassword);

    boolean isSmartIdInfoAvailable();

    boolean isOfflineLogin();

    void setAuthToken(String token);

    void setNotificationsEnabled(boolean enabled);

    void setRememberMeData(final RememberMeData rememberMeData);

    String getLoginUser();

    String getEnvironment();

    void setStoredCompanyJson(String json);

    void setAppLanguage(String language);

    void setCompanyTab(String tab);

    boolean isBiometricNotPrompted(String alias);

    String getAuthToken();

    String getFlutterProxy();

    String getDepositsUrl();

    String getLawTextUrl();

    void setBiometricNotPrompted(final String alias, final boolean notPrompted);

    boolean isPaymentsTabsSettingsTooltipAvailable();

    void setSessionRenewalEnabled(boolean enabled);

    boolean isWhatsNewAvailable();

    void setBiometricNotPrompted(boolean notPrompted);

    void setEncryptedPasswordIv(String iv);

    boolean isBudgetStructuralAvailable();

    String getServerTextLanguage();

    int getLastCompaniesSize();

    boolean isCreateGuideAvailable();

    boolean isKeepSession();

    String getOpenAccountUrl();

    void setWhatsNewAvailable(boolean available);

    void setCompaniesGuideAvailable(boolean available);

    String getAppLanguage();

    void setInstallerPackageName(String packageName);

    /**
     * The IV stored with getEncryptedPassword(alias) for the same alias.
     */
    String getEncryptedPasswordIv(String alias);

    String getCompanyTab();

    void setSelectedTab(int selectedTab);

    long getLastRequestTime();

    boolean isRegistered();

    void setOffline(boolean offline);

    String getLogin();

    boolean isCompaniesGuideAvailable();

    void setPaymentsTabsSettingsTooltipAvailable(boolean available);

    void setLoginUser(String loginUser);

    void setCreateGuideAvailable(boolean available);

    long getSessionTime();

    boolean isAutoLoginEnabled();

    void setBudgetStructuralAvailableFrom(Date from);

    InvoiceVatEntity getInvoiceVat();

    int getSelectedTab();

    void setLastCompaniesSize(int size);

    boolean isCompanySideMenuGuideAvailable();

    void setFlutterProxy(String proxy);

    default void setCompaniesCount(int count) {
        setLastCompaniesSize(count);
    }

    default int getCompaniesCount() {
        return getLastCompaniesSize();
    }

    default void saveCompanyJson(String json) {
        setStoredCompanyJson(json);
    }

    default String getCompanyJson() {
        return getStoredCompanyJson();
    }

    default void setShowWhatsNew(boolean show) {
        setWhatsNewAvailable(show);
    }

    default String getLanguage() {
        return getAppLanguage();
    }

    /**
     * The name the payment screens use for isOfflineLogin, the mode in which payments are not created.
     */
    default boolean isRestrictedMode() {
        return isOfflineLogin();
    }

    /**
     * The Smart ID stamp is offered to the sessions that also see its settings row (registered ones).
     */
    default boolean isSmartIdStampAvailable() {
        return isRegistered();
    }

    /**
     * The companies welcome leads into the companies guide, so it shares that guide's flag.
     */
    default boolean shouldShowWelcome() {
        return isCompaniesGuideAvailable();
    }

    default void setShowWelcome(boolean show) {
        setCompaniesGuideAvailable(show);
    }

    /**
     * The what's-new reminder on the companies screen shares the what's-new flag.
     */
    default boolean isReminderVisible() {
        return isWhatsNewAvailable();
    }

    default void setReminderVisible(boolean visible) {
        setShowWhatsNew(visible);
    }

    /**
     * No stored setting hides the chat entry; it is always shown.
     */
    default boolean isChatHidden() {
        return false;
    }

    /**
     * Whether the payment form takes the recipient typed in by hand rather than through the agent
     * search.
     */
    boolean isManualRecipientInputEnabled();

    /**
     * The biometric login's stored password ciphertext ("bmd") and its IV ("bmd_iv").
     */
    default String getSecret() {
        return getEncryptedPassword();
    }

    default String getEncryptedToken() {
        return getEncryptedPassword();
    }

    default String getEncryptionIv() {
        return getEncryptedPasswordIv();
    }

    /**
     * The companies screen stores the total company count under this name.
     */
    default void setAttempts(int companiesCount) {
        setCompaniesCount(companiesCount);
    }

    /**
     * The biometric login's stored password ciphertext, which the security settings check for.
     */
    default String getFingerprintKey() {
        return getSecret();
    }

    /**
     * Whether selecting a company leaves out the company init on the Flutter engine (the
     * developer settings' channels switch, written by setSkipCompanyInit).
     */
    boolean shouldSkipCompanyInit();

    /**
     * No stored setting turns e-report editing off; the document's own edit flag decides.
     */
    default boolean isValviVelEditEnabled() {
        return true;
    }
}
