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
 * Assigns the settings fragment's injected fields one by one; each method writes exactly one field
 * with no checks.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
    @Override
    public void injectMembers(SettingsFragment instance) {
        // Always throws; the static inject methods are the only way to fill the fields.
        throw new UnsupportedOperationException();
    }

    public static void injectAnalytics(SettingsFragment instance, SessionClient analytics) {
        instance.analytics = analytics;
    }

    /**
     * The CompanySession goes into the field named flutterRouter.
     */
    public static void injectFlutterRouter(SettingsFragment instance, CompanySession flutterRouter) {
        instance.flutterRouter = flutterRouter;
    }

    /**
     * The SessionData goes into the field named navigator.
     */
    public static void injectNavigator(SettingsFragment instance, SessionData navigator) {
        instance.navigator = navigator;
    }

    public static void injectFlutterModule(SettingsFragment instance, ModuleChannelBridge flutterModule) {
        instance.flutterModule = flutterModule;
    }

    public static void injectRouter(SettingsFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    /**
     * The SmartIdResources goes into the field named fopRouter.
     */
    public static void injectFopRouter(SettingsFragment instance, SmartIdResources fopRouter) {
        instance.fopRouter = fopRouter;
    }

    public static void injectActions(SettingsFragment instance, ThemeManager actions) {
        instance.actions = actions;
    }

    /**
     * The UserSession goes into the field named signatureRouter.
     */
    public static void injectSignatureRouter(SettingsFragment instance, UserSession signatureRouter) {
        instance.signatureRouter = signatureRouter;
    }

    public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
