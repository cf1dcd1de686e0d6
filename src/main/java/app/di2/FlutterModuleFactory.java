/*
 * Supplies the ModuleChannelBridge, the binding here with the most inputs: twelve providers
 * covering context, theme, session and company state, cookies, routing, mapping and review
 * handling. It calls the static AppModule.provideFlutterModule, so no module instance is kept.
 * Every get() resolves all twelve providers and builds a new bridge; the ReviewManager input is
 * the type that ReviewDataFactory supplies.
 */
package app.di2;

import app.analytics.SessionClient;
import app.config.AccountCache;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.RefreshCallback;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.ReviewManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper.CompanyMapper;
import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;
import ua.renlalix.cb.ui.flutter_module.FlutterRequestMapper;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

/**
 * One provider field per parameter of AppModule.provideFlutterModule, declared in that parameter
 * order.
 */
public final class FlutterModuleFactory implements Factory<ModuleChannelBridge> {
  private final Provider<AppContextProvider> appContext;

  private final Provider<ThemeManager> themeManager;

  private final Provider<RefreshCallback> refreshCallback;

  private final Provider<AccountCache> accountCache;

  private final Provider<SessionClient> sessionClient;

  private final Provider<ProfileAccountRouter> router;

  private final Provider<CompanyMapper> companyMapper;

  private final Provider<CompanySession> companySession;

  private final Provider<CookieStore> cookieStore;

  private final Provider<FlutterRequestMapper> requestMapper;

  private final Provider<ReviewManager> reviewManager;

  private final Provider<SessionData> sessionData;

  /**
   * Stores references only; no dependency is resolved until get().
   */
  public FlutterModuleFactory(Provider<AppContextProvider> appContext,
      Provider<ThemeManager> themeManager, Provider<RefreshCallback> refreshCallback,
      Provider<AccountCache> accountCache, Provider<SessionClient> sessionClient,
      Provider<ProfileAccountRouter> router, Provider<CompanyMapper> companyMapper,
      Provider<CompanySession> companySession, Provider<CookieStore> cookieStore,
      Provider<FlutterRequestMapper> requestMapper, Provider<ReviewManager> reviewManager,
      Provider<SessionData> sessionData) {
    this.appContext = appContext;
    this.themeManager = themeManager;
    this.refreshCallback = refreshCallback;
    this.accountCache = accountCache;
    this.sessionClient = sessionClient;
    this.router = router;
    this.companyMapper = companyMapper;
    this.companySession = companySession;
    this.cookieStore = cookieStore;
    this.requestMapper = requestMapper;
    this.reviewManager = reviewManager;
    this.sessionData = sessionData;
  }

  public static FlutterModuleFactory create(Provider<AppContextProvider> appContext,
      Provider<ThemeManager> themeManager, Provider<RefreshCallback> refreshCallback,
      Provider<AccountCache> accountCache, Provider<SessionClient> sessionClient,
      Provider<ProfileAccountRouter> router, Provider<CompanyMapper> companyMapper,
      Provider<CompanySession> companySession, Provider<CookieStore> cookieStore,
      Provider<FlutterRequestMapper> requestMapper, Provider<ReviewManager> reviewManager,
      Provider<SessionData> sessionData) {
    return new FlutterModuleFactory(appContext, themeManager, refreshCallback, accountCache, sessionClient, router, companyMapper, companySession, cookieStore, requestMapper, reviewManager, sessionData);
  }

  /**
   * Argument order must follow AppModule.provideFlutterModule exactly, since that method forwards
   * them positionally to the ModuleChannelBridge constructor.
   */
  public static ModuleChannelBridge provide(AppContextProvider appContext,
      ThemeManager themeManager, RefreshCallback refreshCallback, AccountCache accountCache,
      SessionClient sessionClient, ProfileAccountRouter router, CompanyMapper companyMapper,
      CompanySession companySession, CookieStore cookieStore, FlutterRequestMapper requestMapper,
      ReviewManager reviewManager, SessionData sessionData) {
    return Preconditions.checkNotNull(AppModule.provideFlutterModule(appContext, themeManager, refreshCallback, accountCache, sessionClient, router, companyMapper, companySession, cookieStore, requestMapper, reviewManager, sessionData), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ModuleChannelBridge get() {
    // Resolves providers left to right, app context first and session data last; a throwing
    // provider aborts the call before the bridge is created.
    return provide(appContext.get(), themeManager.get(), refreshCallback.get(), accountCache.get(), sessionClient.get(), router.get(), companyMapper.get(), companySession.get(), cookieStore.get(), requestMapper.get(), reviewManager.get(), sessionData.get());
  }
}
