/*
 * Lists app-wide services the root graph exposes: managers, caches, bridges, preferences and the
 * app context.
 */
package ua.renlalix.cb.app.injection.components;

import android.content.Context;
import android.content.SharedPreferences;

import channel.ChannelChangeHandler;

import app.core.AppUpdateManager;
import app.core.PushTokenManager;
import app.core.ReviewManager;

import payments.CompanyListPresenter;
import payments.SettingsCache;

import app.color.AmountColorMapper;

import app.di2.SubjectHolder;

import app.resources.ResourceProvider;

import workers.WorkerFactory;

import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public interface CommonComponent {
    PushTokenManager getPushTokenManager();

    SettingsCache getSettingsCache();

    SubjectHolder getSubjectHolder();

    AppUpdateManager getAppUpdateManager();

    /**
     * Its result goes to WorkManager's DelegatingWorkerFactory through addFactory, so it must be
     * an androidx WorkerFactory.
     */
    WorkerFactory getWorkerFactory();

    ResourceProvider getResourceProvider();

    Context getContext();

    FlutterBridge getFlutterBridge();

    AuthConfirmSource getAuthConfirmSource();

    ChannelChangeHandler getChannelChangeHandler();

    CompanyListPresenter getCompanyListPresenter();

    AmountColorMapper getAmountColorMapper();

    /**
     * The application's getAppName calls getCompanyId on this bridge.
     */
    ModuleChannelBridge getFlutterModule();

    SharedPreferences getSharedPreferences();

    ReviewManager getReviewManager();
}
