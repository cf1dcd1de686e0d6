/*
 * Reads and writes app session settings through Android SharedPreferences. The constructor opens
 * three preference files once: most values live in the default file, remember-me JSON lives in
 * "p24s30", and guide flags live in "guides". Preference getters supply their own defaults when a
 * key is absent, and preference setters write asynchronously with apply(). Several values are kept
 * only in fields, so they reset to null, false or 0 on a new instance. getServerLanguage and the
 * URL getters derive from getAppLanguage, which only announces a new language to subscribers
 * through setAppLanguage.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import app.config.SessionData;
import app.context.AppContextProvider;
import io.reactivex.Observable;
import subjects.SerializedPublishSubject;
import ua.renlalix.cb.core.entity.InvoiceVatEntity;
import ua.renlalix.cb.core.entity.RememberMeData;

/**
 * Preference-backed session data spread over three files: the default preferences, "p24s30"
 * (remember-me only) and "guides". Some fields are held only in memory (login user, selected tab,
 * offline flag, auth token, offline-login flag, last request time) and are lost with the instance.
 */
public class SettingsStorage implements SessionData
{
   
   /**
    * Calls getContext() three times and keeps the resulting handles, so every later read and write
    * goes to the same three files.
    */
   public SettingsStorage(AppContextProvider contextProvider)
   {
      this.prefs = PreferenceManager.getDefaultSharedPreferences(contextProvider.getContext());
      this.rememberMePrefs = contextProvider.getContext().getSharedPreferences("p24s30", Context.MODE_PRIVATE);
      this.guidePrefs = contextProvider.getContext().getSharedPreferences("guides", Context.MODE_PRIVATE);
   }
   
   private final SharedPreferences prefs;
   private final SharedPreferences rememberMePrefs;
   private final SharedPreferences guidePrefs;
   
   @Override
   public void clearRememberMeData()
   {
      // Only the "p24s30" file is touched here, and clearAll never clears that file, so this is
      // the only shown way to drop the saved remember-me data.
      rememberMePrefs.edit()
          .remove("key_save_30")
          .apply();
   }
   
   @Override
   public void setEncryptedPasswordIv(String iv)
   {
      prefs.edit()
          .putString("bmd_iv", iv)
          .apply();
   }
   
   @Override
   public String getLawTextUrl() { return "https://zakon.rada.gov.ua/laws/show/v0018500-22#Text"; }
   
   /**
    * Reads the alias-free "bmd_iv" key, which is separate from the per-alias "bmd_iv_<alias>"
    * keys. Returns null until setEncryptedPasswordIv(String) has stored a value.
    */
   @Override
   public String getEncryptedPasswordIv() { return prefs.getString("bmd_iv", null); }
   
   @Override
   public String getStoredCompanyJson() { return prefs.getString("key_company_json", null); }
   
   @Override
   public String getLoginUser() { return this.loginUser; }
   
   private String loginUser;
   
   @Override
   public void setLoginUser(String value) { this.loginUser = value; }
   
   
   @Override
   public void setSignCounter(int counter) { prefs.edit().putInt("sign_counter", counter).apply(); }
   
   /**
    * Returns 0 when no counter was ever stored.
    */
   @Override
   public int getSignCounter() { return prefs.getInt("sign_counter", 0); }
   
   
   @Override
   public void setSessionTime(long sessionTime)
   {
      prefs.edit().putLong("session_time", sessionTime).apply();
   }
   
   /**
    * Returns 0 when no session time was ever stored.
    */
   @Override
   public long getSessionTime() { return prefs.getLong("session_time", 0); }
   
   private SessionData.LoginType loginType;
   
   @Override
   public String getAppLanguage()
   {
      // Returns the raw stored value, or null when "lang" is absent.
      String lang = readStoredLanguage();
      // Legacy codes are normalised: a stored "ru" is returned as "uk". Any other stored code,
      // such as "de", is returned unchanged, because only null reaches the system fallback.
      if ("ua".equals(lang) || "ru".equals(lang)) { lang = "uk"; }
      if (lang == null)
      {
         // No stored language: only English is taken from the system, everything else falls back to "uk"
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
         {
            // On API 24 and newer the first entry of the system locale list is used. Older
            // versions read the single locale field.
            lang = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
         } else
         {
            lang = Resources.getSystem().getConfiguration().locale.getLanguage();
         }
         // For example, a system language of "de" gives "uk", while "en" is returned as "en".
         return "en".equals(lang) ? lang : "uk";
      }
      return lang;
   }
   
   @Override
   public String getEnvironment() { return "prod"; }
   
   private int selectedTab;
   
   @Override
   public void setSelectedTab(int tabIndex) { selectedTab = tabIndex; }
   
   @Override
   public int getSelectedTab() { return selectedTab; }
   
   @Override
   public boolean isOffline()
   {
      // Held only in memory, so it is false on a fresh instance until setOffline is called.
      return offline;
   }
   
   private String authToken;
   
   /**
    * Shares the key written by setBiometricNotPrompted. Defaults to true when it has never been set.
    */
   @Override
   public boolean isBiometricNotPrompted() { return prefs.getBoolean("bmd_not_prompted", true); }
   
   /**
    * setAppLanguage is the only shown code that calls onNext here, and it does so only when the
    * stored language actually changes.
    */
   private final SerializedPublishSubject<String> languageSubject = SerializedPublishSubject.create();
   private final SerializedPublishSubject<Boolean> authSubject = SerializedPublishSubject.create();
   
   @Override
   public Observable<String> getAppLanguageChanges() { return languageSubject.asObservable(); }
   
   @Override
   public void setSkipCompanyInit(boolean skip)
   {
      prefs.edit().putBoolean("key_channels_debug", skip).apply();
   }
   
   @Override
   public boolean isNotificationsEnabled()
   {
      return prefs.getBoolean("key_notifications_enabled", true);
   }
   
   @Override
   public boolean isValviVelWriteEnabled() { return true; }
   
   @Override
   public boolean isOfflineLogin() { return offlineLogin; }
   
   @Override
   public boolean isTestServer() { return false; }
   
   @Override
   public boolean isRegistered() { return false; }
   
   @Override
   public boolean isSaved() { return false; }
   
   @Override
   public boolean isWhatsNewAvailable()
   {
      return prefs.getBoolean("key_show_wats_new_available", true);
   }
   
   @Override
   public void setWhatsNewAvailable(boolean available)
   {
      prefs.edit().putBoolean("key_show_wats_new_available", available).apply();
   }
   
   private boolean offlineLogin;
   
   @Override
   public boolean isBiometricAuthenticationRequired()
   {
      return prefs.getBoolean("biometric_authentication_required", true);
   }
   
   @Override public String getAuthToken() { return authToken; }
   
   @Override
   public boolean isTouchLoginRegistered()
   {
      return prefs.getBoolean("key_f_n_l", false);
   }
   
   @Override
   public boolean isSessionRenewalEnabled()
   {
      return prefs.getBoolean("renewal_session", false);
   }
   
   @Override
   public String getBusinessRelationsRefusalUrl()
   {
      return "https://bank.example/business/vidmova-vid-pidtrymannya-dilovykh-vidnosyn";
   }
   
   /**
    * Read from the "guides" file, which clearAll does not clear. Defaults to true until
    * setCompanySideMenuGuideAvailable stores false.
    */
   @Override public boolean isCompanySideMenuGuideAvailable() { return guidePrefs.getBoolean("company_side_menu_guide_available", true); }
   
   @Override
   public boolean isAutoLoginEnabled() {
      return true;
   }
   
   /**
    * Read from the "guides" file and defaults to true. Because clearAll leaves that file alone,
    * the flag survives a clear.
    */
   @Override
   public boolean isCreateGuideAvailable() { return guidePrefs.getBoolean("create_guide_available", true); }
   
   private long lastRequestTime;
   
   @Override
   public boolean isBiometricNotPrompted(String alias)
   {
      // A per-alias flag, separate from the plain "bmd_not_prompted" key. clearBmdValues removes it.
      return prefs.getBoolean("bmd_not_prompted_" + alias, false);
   }
   
   @Override
   public boolean isSmartIdInfoAvailable()
   {
      return prefs.getBoolean("show_smart_id_info_available", true);
   }
   
   @Override
   public boolean isCompaniesGuideAvailable()
   {
      // Read from the "guides" file with a default of true, and kept across clearAll.
      return guidePrefs.getBoolean("companies_guide_available", true);
   }
   
   @Override public boolean isBudgetStructuralAvailable()
   {
      // A value of 0 means no date was stored, which covers both an absent key and a null date
      // passed to the setter.
      long threshold = prefs.getLong("budget_structural_available_from", 0L);
      
      // Falls back to 1 August 2023 when no date was stored
      if (threshold == 0L)
      {
         Calendar calendar = GregorianCalendar.getInstance();
         // Month 7 is August because Calendar months are zero-based. The time uses the default
         // time zone, and the milliseconds field keeps the current instant's value because this
         // set call does not reset it.
         calendar.set(2023, 7, 1, 0, 0, 0);
         threshold = calendar.getTimeInMillis();
      }
      
      Calendar now = GregorianCalendar.getInstance();
      long current = now.getTimeInMillis();
      
      // The comparison is inclusive, so the exact threshold instant already counts as available.
      return current >= threshold;
   }
   
   @Override
   public String getCompanyTab()
   {
      // getString throws ClassCastException when the stored value under this key is not a String.
      // Overwriting it with "" makes later reads succeed.
      try { return prefs.getString("company_tab_v2", ""); } catch (ClassCastException e)
      {
         setCompanyTab("");
         return "";
      }
   }
   
   @Override
   public void setOffline(boolean offline) { this.offline = offline; }
   
   private boolean offline;
   
   @Override
   public void setBiometricNotPrompted(String alias, boolean notPrompted)
   {
      prefs.edit().putBoolean("bmd_not_prompted_" + alias, notPrompted).apply();
   }
   
   @Override
   public void setLoginType(SessionData.LoginType loginType)
   {
      this.loginType = loginType;
   }
   
   @Override public void setLogin(String login) { prefs.edit().putString("login", login).apply(); }
   
   @Override
   public long getLastRequestTime()
   {
      return lastRequestTime;
   }
   
   @Override
   public String getServerTextLanguage()
   {
      // Every reader takes this as the language of the server's texts ("ua" or "en").
      return getServerLanguage();
   }
   
   @Override public String getDepositsUrl() { return "https://bank.example/ru/business/depozity-dlya-korporativnyh-kliyentov"; }
   
   @Override
   public String getLogin()
   {
      return prefs.getString("login", null);
   }
   
   @Override
   public String getAppVersion()
   {
      return "3.10.0";
   }
   
   @Override
   public int getStatus()
   {
      return 30;
   }
   
   @Override
   public int getLastCompaniesSize()
   {
      return prefs.getInt("key_last_companies_size", 0);
   }
   
   @Override public String getServerLanguage()
   {
      String lang = getAppLanguage();
      // Only "uk" is renamed. For example, "uk" becomes "ua", while "en" and "de" pass through
      // unchanged.
      return "uk".equals(lang) ? "ua" : lang;
   }
   
   @Override public String getLocale() { return "mobile@bank.example"; }
   
   @Override public int getRetryCount() { return 50; }
   
   @Override
   public String getInstallerPackageName() { return prefs.getString("key_installer_package_name", ""); }
   
   /**
    * Each alias has its own IV key "bmd_iv_<alias>". These keys, and the "bmd_<alias>" passwords,
    * are removed by clearBmdValues.
    */
   @Override
   public String getEncryptedPasswordIv(String alias)
   {
      return prefs.getString("bmd_iv_" + alias, null);
   }
   
   @Override
   public void setEncryptedPasswordIv(String alias, String iv)
   {
      prefs.edit().putString("bmd_iv_" + alias, iv).apply();
   }
   
   @Override public String getEncryptedPassword(String alias)
   {
      return prefs.getString("bmd_" + alias, null);
   }
   
   @Override
   public void setEncryptedPassword(String alias, String encryptedPassword)
   {
      prefs.edit().putString("bmd_" + alias, encryptedPassword).apply();
   }
   
   @Override
   public void clearBmdValues()
   {
      // Takes a snapshot of every entry in the default file. The matching keys are collected first
      // and edited afterwards, so the map is never changed while it is being iterated.
      Map<String, ?> all = prefs.getAll();
      if (all != null)
      {
         List<String> keys = new ArrayList<>();
         for (String key : all.keySet())
         {
            // Matches every key that starts with "bmd", including "bmd", "bmd_iv", and the per-key
            // "bmd_" and "bmd_iv_" entries. Only "bmd_not_prompted" is kept. Per-alias
            // "bmd_not_prompted_<alias>" entries still match and are cleared.
            if (key.startsWith("bmd") && !key.equals("bmd_not_prompted"))
            {
               keys.add(key);
            }
         }
         for (String key : keys)
         {
            // Putting a null String removes the key under SharedPreferences rules. Each key gets
            // its own editor and its own apply().
            prefs.edit().putString(key, null).apply();
         }
      }
   }
   
   @Override
   public InvoiceVatEntity getInvoiceVat()
   {
      // VAT_20 is the result when nothing is stored or when the stored text cannot be parsed.
      InvoiceVatEntity result = InvoiceVatEntity.VAT_20;
      
      final String lastInvoiceVatString = prefs.getString("last_invoice_vat", "");
      if (TextUtils.isEmpty(lastInvoiceVatString))
      {
         return result;
      }
      
      try
      {
         // valueOf throws when the text is not a constant name, for example a lowercase spelling.
         // The exception is swallowed, so result stays VAT_20.
         result = InvoiceVatEntity.valueOf(lastInvoiceVatString);
      } catch (Exception ignore) { }
      
      return result;
   }
   
   @Override public void setEncryptedPassword(String encryptedPassword)
   {
      prefs.edit().putString("bmd", encryptedPassword).apply();
   }
   
   @Override public String getEncryptedPassword()
   {
      return prefs.getString("bmd", null);
   }
   
   @Override
   public void setAuthToken(String token)
   {
      this.authToken = token;
   }
   
   // Clears all preferences except tutorial, IBAN, language and theme settings
   @Override public void clearAll()
   {
      // Only the token is reset in memory. The login user, offline flags, selected tab and last
      // request time keep their values.
      authToken = null;
      // clear() is only queued on the editor, so the four reads below still see the old values.
      // When apply() runs, the clear takes effect before the puts, so the kept keys survive.
      SharedPreferences.Editor editor = prefs.edit().clear();
      boolean       tutorialSeen  = prefs.getBoolean("tutorial_v2", false);
      boolean       ibanEnabled   = prefs.getBoolean("allow_iban", false);
      // When no language was stored this is null, and putting null removes "lang" again, so
      // getAppLanguage keeps using the system fallback.
      String        currentLang   = prefs.getString("lang", null);
      String        accentColor   = prefs.getString("theme", null);
      
      editor
          .putBoolean("tutorial_v2", tutorialSeen)
          .putBoolean("allow_iban", ibanEnabled)
          .putString("lang", currentLang)
          .putString("theme", accentColor)
          .apply();
   }
   
   @Override
   public String getTradingSessionRegulationsUrl()
   {
      final String url;
      
      // getServerLanguage can only return "ua" or a system/stored language code, so every code other than
      // "en" gets the default link.
      if ("en".equalsIgnoreCase(getServerLanguage()))
      {
         url = "https://en.bank.example/cpa/regulations-of-the-trading-session";
      } else
      {
         url = "https://bank.example/cpa/regulations-of-the-trading-session";
      }
      
      return url;
   }
   
   @Override
   public String getFlutterProxy()
   {
      return prefs.getString("flutter_proxy", "");
   }
   
   private String readStoredLanguage()
   {
      return prefs.getString("lang", null);
   }
   
   @Override
   public void setAppLanguage(String language)
   {
      String oldLanguage = readStoredLanguage();
      // A null argument is ignored. Setting the same language again neither writes nor emits.
      if (language != null && !language.equals(oldLanguage))
      {
         prefs.edit().putString("lang", language).apply();
         languageSubject.onNext(language);
      }
   }
   
   @Override
   public String getOpenAccountUrl()
   {
      // This check uses the app language ("en", "uk" or a stored code), whereas
      // getTradingSessionRegulationsUrl uses the server language. Both methods choose the English
      // link only for "en".
      if ("en".equals(getAppLanguage()))
      {
         return "https://en.bank.example/business/open-account";
      } else
      {
         return "https://bank.example/business/otkryt-schet";
      }
   }
   
   /**
    * The offline-login flag that isOfflineLogin reads; isOffline reads the flag set by setOffline.
    */
   @Override public void setOfflineLogin(boolean offlineLogin) { this.offlineLogin = offlineLogin; }
   
   @Override public void setAgreed(boolean offlineLogin) { this.offlineLogin = offlineLogin; }
   
   @Override public void setLastRequestTime(long time) { lastRequestTime = time; }
   
   @Override public void setLastCompaniesSize(int size)
   {
      prefs.edit().putInt("key_last_companies_size", size).apply();
   }
   
   @Override public void setCompanyTab(String tab)
   {
      prefs.edit().putString("company_tab_v2", tab).apply();
   }
   
   @Override public void setSmartIdInfoAvailable(boolean available)
   {
      prefs.edit().putBoolean("show_smart_id_info_available", available).apply();
   }
   
   @Override public void setStoredCompanyJson(String json)
   {
      prefs.edit().putString("key_company_json", json).apply();
   }
   
   @Override public void setFlutterProxy(String proxy)
   {
      prefs.edit().putString("flutter_proxy", proxy).apply();
   }
   
   @Override public void setTouchLoginRegistered(boolean registered)
   {
      prefs.edit().putBoolean("key_f_n_l", registered).apply();
   }
   
   @Override public void setPaymentsTabsSettingsTooltipAvailable(boolean available)
   {
      prefs.edit().putBoolean("payments_tabs_settings_tooltip_available", available).apply();
   }
   
   @Override public boolean isPaymentsTabsSettingsTooltipAvailable()
   {
      return prefs.getBoolean("payments_tabs_settings_tooltip_available", true);
   }
   
   @Override public void setCreateGuideAvailable(boolean available)
   {
      guidePrefs.edit().putBoolean("create_guide_available", available).apply();
   }
   
   @Override public void setNotificationsEnabled(boolean enabled)
   {
      prefs.edit().putBoolean("key_notifications_enabled", enabled).apply();
   }
   
   @Override public void setP24ValidationNeeded(boolean needed)
   {
      prefs.edit().putBoolean("key_need_validation_p24", needed).apply();
   }
   
   @Override public void setCompanySideMenuGuideAvailable(boolean available)
   {
      guidePrefs.edit().putBoolean("company_side_menu_guide_available", available).apply();
   }
   
   @Override public void setBiometricAuthenticationRequired(boolean required)
   {
      prefs.edit().putBoolean("biometric_authentication_required", required).apply();
   }
   
   @Override public void setSessionRenewalEnabled(boolean enabled)
   {
      prefs.edit().putBoolean("renewal_session", enabled).apply();
   }
   
   @Override public void setBudgetStructuralAvailableFrom(Date from)
   {
      // A null date stores 0, which isBudgetStructuralAvailable treats as "not set" and replaces
      // with its fallback date.
      long millis = from != null ? from.getTime() : 0;
      // Written to the default file, so clearAll also resets it to the fallback date.
      prefs.edit().putLong("budget_structural_available_from", millis).apply();
   }
   
   @Override public void setBiometricNotPrompted(boolean notPrompted)
   {
      prefs.edit().putBoolean("bmd_not_prompted", notPrompted).apply();
   }
   
   @Override public void setInstallerPackageName(String packageName)
   {
      prefs.edit().putString("key_installer_package_name", packageName).apply();
   }
   
   @Override public void setCompaniesGuideAvailable(boolean available)
   {
      guidePrefs.edit().putBoolean("companies_guide_available", available).apply();
   }
   
   @Override
   public RememberMeData getRememberMeData()
   {
      // Without this check there is nothing to parse, and the method returns null.
      if (this.rememberMePrefs.contains("key_save_30"))
      {
         try
         {
            String json = this.rememberMePrefs.getString("key_save_30", null);
            
            // If the stored text is malformed JSON, the JsonSyntaxException is caught and the
            // method falls through to return null.
            return new Gson().fromJson(json, RememberMeData.class);
         } catch (JsonSyntaxException ignore) { }
      }
      return null;
   }
   
   @Override
   public void setRememberMeData(RememberMeData rememberMeData)
   {
      // Gson turns a null argument into the text "null", which getRememberMeData parses back to
      // null.
      String json = new Gson().toJson(rememberMeData);
      this.rememberMePrefs.edit().putString("key_save_30", json).apply();
   }
   
   @Override
   public void setInvoiceVat(InvoiceVatEntity invoiceVat)
   {
      // Storing the default instead of nothing keeps the getter and setter consistent: a null
      // argument is read back as VAT_20.
      if (invoiceVat == null)
      {
         invoiceVat = InvoiceVatEntity.VAT_20;
      }
      
      // The enum constant name is stored so that getInvoiceVat can restore it with valueOf.
      final String lastInvoiceVatString = invoiceVat.name();
      prefs.edit().putString("last_invoice_vat", lastInvoiceVatString).apply();
   }
   
   @Override public boolean isKeepSession()
   {
      return prefs.getBoolean("show_smart_id_info_available", true);
   }
   
   @Override public void removeKey(String key)
   {
      // Removes the key only from the default file. The "p24s30" and "guides" files are not
      // affected.
      prefs.edit().remove(key).apply();
   }
   
   /**
    * The "allow_iban" setting that clearAll keeps: recipients are typed in by hand instead of
    * picked through the agent search.
    */
   @Override public boolean isManualRecipientInputEnabled()
   {
      return prefs.getBoolean("allow_iban", false);
   }
   
   /**
    * The developer settings' channels switch (setSkipCompanyInit) stores this flag.
    */
   @Override public boolean shouldSkipCompanyInit()
   {
      return prefs.getBoolean("key_channels_debug", false);
   }
}
