package app.settings;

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
 * (remember-me only) and "guides". Some fields are held only in memory (company name, tab index,
 * sms flag, session id, premium flag, server time) and are lost with the instance.
 */
public class SettingsStorage implements SessionData
{
   
   public SettingsStorage(AppContextProvider contextProvider)
   {
      this.prefs = PreferenceManager.getDefaultSharedPreferences(contextProvider.getContext());
      // Mode 0 is MODE_PRIVATE.
      this.rememberMePrefs = contextProvider.getContext().getSharedPreferences("p24s30", 0);
      this.guidePrefs = contextProvider.getContext().getSharedPreferences("guides", 0);
   }
   
   private final SharedPreferences prefs;
   private final SharedPreferences rememberMePrefs;
   private final SharedPreferences guidePrefs;
   
   @Override
   public void clearSession()
   {
      // Only removes the remember-me entry. The default and guide preferences are untouched.
      rememberMePrefs.edit()
          .remove("key_save_30")
          .apply();
   }
   
   @Override
   public void setPreferredAccount(String value)
   {
      prefs.edit()
          .putString("bmd_iv", value)
          .apply();
   }
   
   @Override
   public String getPassword() { return "https://zakon.rada.gov.ua/laws/show/v0018500-22#Text"; }
   
   @Override
   public String getLogin() { return prefs.getString("bmd_iv", null); }
   
   @Override
   public String getBranch() { return prefs.getString("key_company_json", null); }
   
   @Override
   public String getCurrency() { return this.companyName; }
   
   private String companyName;
   
   @Override
   public void setCompanyName(String value) { this.companyName = value; }
   
   
   @Override
   public void setVersion(int value) { prefs.edit().putInt("sign_counter", value).apply(); }
   
   @Override
   public int getCounter() { return prefs.getInt("sign_counter", 0); }
   
   
   @Override
   public void setLastLoginTime(long lastLoginTime)
   {
      prefs.edit().putLong("session_time", lastLoginTime).apply();
   }
   
   @Override
   public long getUpdatedAt() { return prefs.getLong("session_time", 0); }
   
   /**
    * Stored by setLoginType but never read in this class.
    */
   private SessionData.LoginType listener;
   
   @Override
   public String getAccessToken()
   {
      String lang = readStoredLanguage();
      // Stored "ua" and "ru" are both reported as "uk".
      if ("ua".equals(lang) || "ru".equals(lang)) { lang = "uk"; }
      if (lang == null)
      {
         // No stored language: only English is taken from the system, everything else falls back to "uk"
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
         {
            lang = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
         } else
         {
            lang = Resources.getSystem().getConfiguration().locale.getLanguage();
         }
         return "en".equals(lang) ? lang : "uk";
      }
      return lang;
   }
   
   @Override
   public String getEmail() { return "prod"; }
   
   private int pendingIndex;
   
   @Override
   public void setSelectedTab(int tabIndex) { pendingIndex = tabIndex; }
   
   @Override
   public int getTimeout() { return pendingIndex; }
   
   @Override
   public boolean isOffline()
   {
      return smsEnabledFlag;
   }
   
   private String sessionId;
   
   /**
    * Shares the key written by setDarkTheme. Defaults to true when it has never been set.
    */
   @Override
   public boolean isBiometric() { return prefs.getBoolean("bmd_not_prompted", true); }
   
   private final SerializedPublishSubject<String> biometricPassed = SerializedPublishSubject.create();
   private final SerializedPublishSubject<Boolean> authSubject = SerializedPublishSubject.create();
   
   @Override
   public Observable<String> getTokenSource() { return biometricPassed.asObservable(); }
   
   @Override
   public void setLoggedIn(boolean enabled)
   {
      prefs.edit().putBoolean("key_channels_debug", enabled).apply();
   }
   
   @Override
   public boolean isVerified()
   {
      return prefs.getBoolean("key_notifications_enabled", true);
   }
   
   @Override
   public boolean isPinSet() { return true; }
   
   @Override
   public boolean isPremium() { return biometricPassed2; }
   
   @Override
   public boolean isSecure() { return false; }
   
   @Override
   public boolean isRegistered() { return false; }
   
   @Override
   public boolean isSaved() { return false; }
   
   @Override
   public boolean isTrusted()
   {
      return prefs.getBoolean("key_show_wats_new_available", true);
   }
   
   @Override
   public void setFingerprint(boolean trusted)
   {
      prefs.edit().putBoolean("key_show_wats_new_available", trusted).apply();
   }
   
   private boolean biometricPassed2;
   
   @Override
   public boolean isNotificationsOn()
   {
      return prefs.getBoolean("biometric_authentication_required", true);
   }
   
   @Override public String getUuid() { return sessionId; }
   
   @Override
   public boolean isLocked()
   {
      return prefs.getBoolean("key_f_n_l", false);
   }
   
   @Override
   public boolean isFirstRun()
   {
      return prefs.getBoolean("renewal_session", false);
   }
   
   @Override
   public String getDeviceToken()
   {
      return "https://bank.example/business/vidmova-vid-pidtrymannya-dilovykh-vidnosyn";
   }
   
   @Override public boolean isEnabled() { return guidePrefs.getBoolean("company_side_menu_guide_available", true); }
   
   @Override
   public boolean isAutoLoginEnabled() {
      return true;
   }
   
   @Override
   public boolean isDemo() { return guidePrefs.getBoolean("create_guide_available", true); }
   
   private long serverTime;
   
   @Override
   public boolean hasSavedKey(String uid)
   {
      // A per-uid flag, separate from the plain "bmd_not_prompted" key. clearBmdValues removes it.
      return prefs.getBoolean("bmd_not_prompted_" + uid, false);
   }
   
   @Override
   public boolean isEmailConfirmed()
   {
      return prefs.getBoolean("show_smart_id_info_available", true);
   }
   
   @Override
   public boolean isDebug()
   {
      return guidePrefs.getBoolean("companies_guide_available", true);
   }
   
   @Override public boolean isAgreed()
   {
      long threshold = prefs.getLong("budget_structural_available_from", 0L);
      
      // Falls back to 1 August 2023 when no date was stored
      if (threshold == 0L)
      {
         Calendar calendar = GregorianCalendar.getInstance();
         // Calendar months are zero-based, so 7 is August; the time of day is set to midnight, but
         // the millisecond field keeps its value from getInstance().
         calendar.set(2023, 7, 1, 0, 0, 0);
         threshold = calendar.getTimeInMillis();
      }
      
      Calendar now = GregorianCalendar.getInstance();
      long current = now.getTimeInMillis();
      
      // True once the current time reaches the stored threshold. When nothing was stored, that
      // threshold is the fallback date in the device's default time zone.
      return current >= threshold;
   }
   
   @Override
   public String getAccountNumber()
   {
      // A stored value of a different type under this key makes getString throw
      // ClassCastException. The key is then overwritten with an empty string so later reads
      // succeed.
      try { return prefs.getString("company_tab_v2", ""); } catch (ClassCastException e)
      {
         setEmailAddress("");
         return "";
      }
   }
   
   @Override
   public void setSmsEnabled(boolean smsEnabled) { smsEnabledFlag = smsEnabled; }
   
   private boolean smsEnabledFlag;
   
   @Override
   public void setCredentials(String uid, boolean enabled)
   {
      prefs.edit().putBoolean("bmd_not_prompted_" + uid, enabled).apply();
   }
   
   @Override
   public void setLoginType(SessionData.LoginType loginType)
   {
      listener = loginType;
   }
   
   @Override public void setPin(String pin) { prefs.edit().putString("login", pin).apply(); }
   
   @Override
   public long getCreatedAt()
   {
      return serverTime;
   }
   
   @Override
   public String getDeviceId()
   {
      // Every reader takes this as the language of the server's texts ("ua" or "en").
      return getRegion();
   }
   
   @Override public String getHost() { return "https://bank.example/ru/business/depozity-dlya-korporativnyh-kliyentov"; }
   
   @Override
   public String getRefreshToken()
   {
      return prefs.getString("login", null);
   }
   
   @Override
   public String getPhone()
   {
      return "3.10.0";
   }
   
   @Override
   public int getStatus()
   {
      return 30;
   }
   
   @Override
   public int getPhoneCode()
   {
      return prefs.getInt("key_last_companies_size", 0);
   }
   
   @Override public String getRegion()
   {
      String lang = getAccessToken();
      // Maps "uk" back to "ua". Any other code, including "en", is passed through unchanged.
      return "uk".equals(lang) ? "ua" : lang;
   }
   
   @Override public String getLocale() { return "mobile@bank.example"; }
   
   @Override public int getRetryCount() { return 50; }
   
   @Override
   public String getSessionId() { return prefs.getString("key_installer_package_name", ""); }
   
   @Override
   public String decodeValue(String key)
   {
      return prefs.getString("bmd_iv_" + key, null);
   }
   
   @Override
   public void putPair(String key, String iv)
   {
      prefs.edit().putString("bmd_iv_" + key, iv).apply();
   }
   
   @Override public String encodeValue(String key)
   {
      return prefs.getString("bmd_" + key, null);
   }
   
   @Override
   public void putValue(String key, String data)
   {
      prefs.edit().putString("bmd_" + key, data).apply();
   }
   
   @Override
   public void resetCounters()
   {
      Map<String, ?> all = prefs.getAll();
      if (all != null)
      {
         // Keys are collected first and then written in a second pass, so the map returned by
         // getAll() is never touched while it is being iterated.
         List<String> keys = new ArrayList<>();
         for (String key : all.keySet())
         {
            // Matches every key that starts with "bmd", including "bmd", "bmd_iv", and the per-key
            // "bmd_" and "bmd_iv_" entries. Only "bmd_not_prompted" is kept. Per-uid
            // "bmd_not_prompted_<uid>" entries still match and are cleared.
            if (key.startsWith("bmd") && !key.equals("bmd_not_prompted"))
            {
               keys.add(key);
            }
         }
         for (String key : keys)
         {
            // Putting a null string removes the key, and one editor is applied per key.
            prefs.edit().putString(key, null).apply();
         }
      }
   }
   
   @Override
   public InvoiceVatEntity getInvoiceVat()
   {
      InvoiceVatEntity result = InvoiceVatEntity.VAT_20;
      
      final String lastInvoiceVatString = prefs.getString("last_invoice_vat", "");
      if (TextUtils.isEmpty(lastInvoiceVatString))
      {
         return result;
      }
      
      try
      {
         // Any stored name that is not an enum constant leaves the VAT_20 default in place.
         result = InvoiceVatEntity.valueOf(lastInvoiceVatString);
      } catch (Exception ignore) { }
      
      return result;
   }
   
   @Override public void setNickname(String nickname)
   {
      prefs.edit().putString("bmd", nickname).apply();
   }
   
   @Override public String getToken()
   {
      return prefs.getString("bmd", null);
   }
   
   @Override
   public void setToken(String token)
   {
      this.sessionId = token;
   }
   
   // Clears all preferences except tutorial, IBAN, language and theme settings
   @Override public void clearAll()
   {
      // The in-memory token is reset along with the preferences. Other in-memory fields are kept.
      sessionId = null;
      // clear() on an editor is applied before its puts, whatever order they are called in. The
      // reads below still see the old values, because nothing is committed until apply().
      SharedPreferences.Editor editor = prefs.edit().clear();
      boolean       tutorialSeen  = prefs.getBoolean("tutorial_v2", false);
      boolean       ibanEnabled   = prefs.getBoolean("allow_iban", false);
      // When a kept string is null, putString(null) removes that key instead of storing null.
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
   public String getApiKey()
   {
      final String key;
      
      // getRegion can only return "ua" or a system/stored language code, so every code other than
      // "en" gets the default link.
      if ("en".equalsIgnoreCase(getRegion()))
      {
         key = "https://en.bank.example/cpa/regulations-of-the-trading-session";
      } else
      {
         key = "https://bank.example/cpa/regulations-of-the-trading-session";
      }
      
      return key;
   }
   
   @Override
   public String getSecretKey()
   {
      return prefs.getString("flutter_proxy", "");
   }
   
   private String readStoredLanguage()
   {
      return prefs.getString("lang", null);
   }
   
   @Override
   public void setUserName(String alias)
   {
      String oldAlias = readStoredLanguage();
      // The subject only emits when a non-null value actually changes the stored language. Setting
      // the same value again does not notify observers.
      if (alias != null && !alias.equals(oldAlias))
      {
         prefs.edit().putString("lang", alias).apply();
         biometricPassed.onNext(alias);
      }
   }
   
   @Override
   public String getLanguage3()
   {
      if ("en".equals(getAccessToken()))
      {
         return "https://en.bank.example/business/open-account";
      } else
      {
         return "https://bank.example/business/otkryt-schet";
      }
   }
   
   /**
    * The offline-login flag that isPremium reads; isOffline reads the flag set by setSmsEnabled.
    */
   @Override public void setHidden(boolean val) { this.biometricPassed2 = val; }
   
   @Override public void setAgreed(boolean premium) { this.biometricPassed2 = premium; }
   
   @Override public void setExpiry(long time) { serverTime = time; }
   
   @Override public void setStatus(int phoneCode)
   {
      prefs.edit().putInt("key_last_companies_size", phoneCode).apply();
   }
   
   @Override public void setEmailAddress(String s)
   {
      prefs.edit().putString("company_tab_v2", s).apply();
   }
   
   @Override public void setKeepSession(boolean iban)
   {
      prefs.edit().putBoolean("show_smart_id_info_available", iban).apply();
   }
   
   @Override public void setSecret(String key)
   {
      prefs.edit().putString("key_company_json", key).apply();
   }
   
   @Override public void setAddress(String address)
   {
      prefs.edit().putString("flutter_proxy", address).apply();
   }
   
   @Override public void setNotificationsEnabled(boolean enabled)
   {
      prefs.edit().putBoolean("key_f_n_l", enabled).apply();
   }
   
   @Override public void setSmsConfirmed(boolean smsConfirmed)
   {
      prefs.edit().putBoolean("payments_tabs_settings_tooltip_available", smsConfirmed).apply();
   }
   
   @Override public boolean isSynced()
   {
      return prefs.getBoolean("payments_tabs_settings_tooltip_available", true);
   }
   
   @Override public void setAutoLogin(boolean saved)
   {
      guidePrefs.edit().putBoolean("create_guide_available", saved).apply();
   }
   
   @Override public void setRemember(boolean val)
   {
      prefs.edit().putBoolean("key_notifications_enabled", val).apply();
   }
   
   @Override public void setShowHints(boolean val)
   {
      prefs.edit().putBoolean("key_need_validation_p24", val).apply();
   }
   
   @Override public void setCompact(boolean compact)
   {
      guidePrefs.edit().putBoolean("company_side_menu_guide_available", compact).apply();
   }
   
   @Override public void setTracking(boolean enabled)
   {
      prefs.edit().putBoolean("biometric_authentication_required", enabled).apply();
   }
   
   @Override public void setPinEnabled(boolean pinEnabled)
   {
      prefs.edit().putBoolean("renewal_session", pinEnabled).apply();
   }
   
   @Override public void setBirthday(Date time)
   {
      // A null date stores 0, which isAgreed treats as "not set" and replaces with its fallback
      // date.
      long millis = time != null ? time.getTime() : 0;
      prefs.edit().putLong("budget_structural_available_from", millis).apply();
   }
   
   @Override public void setDarkTheme(boolean darkTheme)
   {
      prefs.edit().putBoolean("bmd_not_prompted", darkTheme).apply();
   }
   
   @Override public void setDeviceName(String deviceName)
   {
      prefs.edit().putString("key_installer_package_name", deviceName).apply();
   }
   
   @Override public void setVibration(boolean enabled)
   {
      guidePrefs.edit().putBoolean("companies_guide_available", enabled).apply();
   }
   
   @Override
   public RememberMeData getRememberMeData()
   {
      // Returns null when the key is absent or the JSON cannot be parsed. Gson also yields null
      // for a stored "null" string, which is what setRememberMeData(null) writes.
      if (this.rememberMePrefs.contains("key_save_30"))
      {
         try
         {
            String json = this.rememberMePrefs.getString("key_save_30", null);
            
            RememberMeData data = new Gson().fromJson(json, RememberMeData.class);
            return data;
         } catch (JsonSyntaxException ignore) { }
      }
      return null;
   }
   
   @Override
   public void setRememberMeData(RememberMeData rememberMeData)
   {
      // Serializing null gives the string "null", which reads back as null.
      String json = new Gson().toJson(rememberMeData);
      this.rememberMePrefs.edit().putString("key_save_30", json).apply();
   }
   
   @Override
   public void setInvoiceVat(InvoiceVatEntity invoiceVat)
   {
      // Null is stored as VAT_20, so it reads back as the same default as an empty value.
      if (invoiceVat == null)
      {
         invoiceVat = InvoiceVatEntity.VAT_20;
      }
      
      final String lastInvoiceVatString = invoiceVat.name();
      prefs.edit().putString("last_invoice_vat", lastInvoiceVatString).apply();
   }
   
   @Override public boolean isKeepSession()
   {
      return prefs.getBoolean("show_smart_id_info_available", true);
   }
   
   @Override public void removeKey(String key)
   {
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
    * The developer settings' channels switch (setLoggedIn) stores this flag.
    */
   @Override public boolean shouldSkipCompanyInit()
   {
      return prefs.getBoolean("key_channels_debug", false);
   }
}
