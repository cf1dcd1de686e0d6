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
 * Finance-facing getters; each getter name differs from the type it returns, so go by the type
 * when wiring callers.
 */
public interface FinanceComponent {

  RefreshCallback getFinanceReports();

  ThemeManager getFinanceFilters();

  AccountCache getFinanceSettings();

  TypeAdapterCache getTypeAdapterCache();

  CompanySession getFinanceCards();

  SessionData getFinanceTransfers();

  UserSession getFinanceLimits();

  AppContextProvider getFinanceHistory();

  DeviceInfo getFinanceStatements();
}
