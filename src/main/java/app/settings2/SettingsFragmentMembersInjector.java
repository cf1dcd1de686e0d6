/*
 * Assigns SettingsFragment's nine injected fields, one static method per field, each a plain
 * assignment with no checks. injectMembers throws UnsupportedOperationException, so filling the
 * fragment through this class means calling the static methods one by one.
 */
package app.settings2;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.SessionData;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;

import dagger.MembersInjector;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

/**
 * Holds no providers and no state; every method works only on the instance passed in.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
    @Override
    public void injectMembers(SettingsFragment instance) {
        // Every call fails before any field is touched.
        throw new UnsupportedOperationException();
    }

    public static void injectAnalytics(SettingsFragment instance, SessionClient analytics) {
        instance.analytics = analytics;
    }

    public static void injectCompanySession(SettingsFragment instance, CompanySession companySession) {
        instance.companySession = companySession;
    }

    public static void injectSessionData(SettingsFragment instance, SessionData sessionData) {
        instance.sessionData = sessionData;
    }

    public static void injectFlutterModule(SettingsFragment instance, ModuleChannelBridge flutterModule) {
        instance.flutterModule = flutterModule;
    }

    public static void injectRouter(SettingsFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void injectSmartIdResources(SettingsFragment instance, SmartIdResources smartIdResources) {
        instance.smartIdResources = smartIdResources;
    }

    public static void injectThemeManager(SettingsFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectUserSession(SettingsFragment instance, UserSession userSession) {
        instance.userSession = userSession;
    }

    /**
     * settingsViewModel is not set here, because SettingsFragment builds it from this factory in
     * onCreateView.
     */
    public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
