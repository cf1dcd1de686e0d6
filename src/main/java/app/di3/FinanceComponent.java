/*
 * Exposes nine session, configuration and context objects. AppComponent inherits them, so one
 * graph serves these alongside the other component interfaces.
 */
package app.di3;

import app.config.AccountCache;
import app.config.CompanySession;
import app.config.DeviceInfo;
import app.config.RefreshCallback;
import app.config.SessionData;
import app.config.TypeAdapterCache;
import app.config.UserSession;
import app.context.AppContextProvider;
import theme.ThemeManager;

/**
 * Finance-facing getters, each named after the type it returns.
 */
public interface FinanceComponent {

  RefreshCallback getRefreshCallback();

  ThemeManager getThemeManager();

  AccountCache getAccountCache();

  TypeAdapterCache getTypeAdapterCache();

  CompanySession getCompanySession();

  /**
   * SessionData is the object HomeMenuViewModel reads the offline flag and company count from.
   */
  SessionData getSessionData();

  UserSession getUserSession();

  AppContextProvider getAppContextProvider();

  DeviceInfo getDeviceInfo();
}
