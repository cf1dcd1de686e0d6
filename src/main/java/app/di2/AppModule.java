/*
 * Builds app-wide services from the Application: preference stores, review and update managers,
 * the Flutter bridge and the channel bridge. Seven of the eight methods are static and take every
 * dependency as a parameter, so the factory classes call them without a module instance;
 * provideCore is the one instance method. Some outputs feed others: the FlutterBridge made by
 * provideBridge is an input to provideBridgeUpdate, and a ReviewManager, the type
 * provideReviewData returns, is an input to provideFlutterModule.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.analytics.SessionClient;
import channel.ChannelChangeHandler;
import app.config.AccountCache;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.RefreshCallback;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.AppUpdateManager;
import app.core.DisposableDelegate;
import app.core.PushTokenManager;
import app.core.ReviewManager;
import app.melsatra.ReviewRepository;
import app.mapper.CompanyMapper;
import app.navigation2.ProfileAccountRouter;
import app.resources.ContextResourceProvider;
import app.resources.ResourceProvider;
import theme.ThemeManager;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.data.network.mappers.ReviewMapper;
import ua.renlalix.cb.ui.flutter_module.FlutterRequestMapper;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public class AppModule {

    /**
     * Uses the application context's default preferences file, so values stored here share one
     * store with any other code that uses the default file.
     */
    static SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
    }

    static ChannelChangeHandler provideStorage(Application application) {
        return new ChannelChangeHandler(application);
    }

    static ReviewManager provideReviewData(Application application, ReviewRepository reviewRepository, SessionData sessionData, SessionClient sessionClient, ProfileAccountRouter router, ReviewMapper reviewMapper) {
        // A separate private named file keeps review state keys apart from the default preferences
        // and from the update file below.
        SharedPreferences preferences = application.getApplicationContext().getSharedPreferences("app_review_data", Context.MODE_PRIVATE);
        return new ReviewManager(reviewRepository, sessionData, sessionClient, router, preferences, reviewMapper);
    }


    static AppUpdateManager provideUpdateData(Application application) {
        SharedPreferences preferences = application.getApplicationContext().getSharedPreferences("app_update_data", Context.MODE_PRIVATE);
        // Wraps the Play Core update manager, created from the application context, together with
        // its own private preferences file and the context itself.
        return new AppUpdateManager(com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(application.getApplicationContext()), preferences, application.getApplicationContext());
    }

    static ModuleChannelBridge provideFlutterModule(AppContextProvider appContext, ThemeManager themeManager, RefreshCallback refreshCallback, AccountCache accountCache, SessionClient sessionClient,
                                                    ProfileAccountRouter router, CompanyMapper companyMapper, CompanySession companySession,
                                                    CookieStore cookieStore, FlutterRequestMapper requestMapper, ReviewManager reviewManager, SessionData sessionData) {
        return new ModuleChannelBridge(appContext, themeManager, refreshCallback, accountCache, sessionClient, router, companyMapper, companySession, cookieStore,
                requestMapper, reviewManager, sessionData);
    }

    static FlutterBridge provideBridge(AppContextProvider appContext, ChannelChangeHandler channelChangeHandler, SessionData account, ThemeManager themeManager, SessionClient pingManager) {
        return new FlutterBridge(appContext, channelChangeHandler, account, themeManager, pingManager);
    }

    static ResourceProvider provideTools(Application application) {
        return new ContextResourceProvider(application);
    }

    /**
     * Needs a FlutterBridge, the type provideBridge returns, so that dependency must be resolvable
     * before a PushTokenManager can be built.
     */
    static PushTokenManager provideBridgeUpdate(Application application, SharedPreferences sharedPreferences, FlutterBridge bridge) {
        return new PushTokenManager(application, sharedPreferences, bridge);
    }

    /**
     * Unlike the others this is an instance method, so its factory must hold an AppModule object;
     * each call returns a new DisposableDelegate.
     */
    DisposableDelegate provideCore() {
        return new DisposableDelegate();
    }

}
