/*
 * Supplies a FlutterBridge from five injected providers through the static
 * AppModule.provideBridge, so no module instance is held. Every get() resolves all five providers
 * anew and builds a new bridge from them.
 */
package app.di2;

import app.analytics.SessionClient;
import channel.ChannelChangeHandler;
import app.config.SessionData;
import app.context.AppContextProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import theme.ThemeManager;
import ua.renlalix.cb.bridge.FlutterBridge;

/**
 * Fields hold providers rather than values so that each dependency is looked up only when get()
 * runs, not when the factory is built.
 */
public final class BridgeFactory implements Factory<FlutterBridge> {
  private final Provider<AppContextProvider> appContext;

  private final Provider<ChannelChangeHandler> channelChangeHandler;

  private final Provider<SessionData> sessionData;

  private final Provider<ThemeManager> themeManager;

  private final Provider<SessionClient> sessionClient;

  public BridgeFactory(Provider<AppContextProvider> appContext,
      Provider<ChannelChangeHandler> channelChangeHandler, Provider<SessionData> sessionData,
      Provider<ThemeManager> themeManager, Provider<SessionClient> sessionClient) {
    this.appContext = appContext;
    this.channelChangeHandler = channelChangeHandler;
    this.sessionData = sessionData;
    this.themeManager = themeManager;
    this.sessionClient = sessionClient;
  }

  public static BridgeFactory create(Provider<AppContextProvider> appContext,
      Provider<ChannelChangeHandler> channelChangeHandler, Provider<SessionData> sessionData,
      Provider<ThemeManager> themeManager, Provider<SessionClient> sessionClient) {
    return new BridgeFactory(appContext, channelChangeHandler, sessionData, themeManager, sessionClient);
  }

  /**
   * Parameter names differ from the field names, account for sessionData and pingManager for
   * sessionClient, but the order matches AppModule.provideBridge, and the order is what binds
   * them.
   */
  public static FlutterBridge provide(AppContextProvider appContext,
      ChannelChangeHandler channelChangeHandler, SessionData account, ThemeManager themeManager,
      SessionClient pingManager) {
    return Preconditions.checkNotNull(AppModule.provideBridge(appContext, channelChangeHandler, account, themeManager, pingManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlutterBridge get() {
    // Providers are called in declaration order, which also sets the order in which their objects
    // are created.
    return provide(appContext.get(), channelChangeHandler.get(), sessionData.get(), themeManager.get(), sessionClient.get());
  }
}
