/*
 * Sets each dependency of FlutterModuleFragment through one static setter per field, writing the
 * package-visible fields directly. The fragment calls AndroidSupportInjection.inject in onAttach
 * before super.onAttach. onCreate then reads viewModelFactory and moduleController, and
 * onViewCreated reads periodSource, so those fields must be set before the fragment is created.
 */
package ua.renlalix.cb.ui.flutter_module;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import androidx.lifecycle.ViewModelProvider;

import app.config.CookieStore;
import app.navigation2.ProfileAccountRouter;
import app.dialog.PeriodCallback;
import app.dialog.PeriodSelectionCallback;
import theme.ThemeManager;

public final class FlutterModuleFragmentMembersInjector implements MembersInjector<FlutterModuleFragment> {
    @Override
    public void injectMembers(FlutterModuleFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectInjector(FlutterModuleFragment instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }


    public static void injectViewModelFactory(FlutterModuleFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }


    public static void injectRouter(FlutterModuleFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }


    public static void injectPeriodSource(FlutterModuleFragment instance, PeriodCallback periodSource) {
        instance.periodSource = periodSource;
    }


    public static void injectPeriodDispatcher(FlutterModuleFragment instance, PeriodSelectionCallback periodDispatcher) {
        instance.periodDispatcher = periodDispatcher;
    }


    /**
     * moduleController provides both the navigator slot and the request streams that the fragment
     * subscribes to. onCreate calls setNavigator on it, so it must be set before onCreate runs.
     */
    public static void injectModuleController(FlutterModuleFragment instance, ModuleChannelBridge moduleController) {
        instance.moduleController = moduleController;

    }

    public static void injectCookieStore(FlutterModuleFragment instance, CookieStore cookieStore) {
        instance.cookieStore = cookieStore;
    }


    /**
     * themeManager is read by provideSplashScreen and by the changeTheme navigator method.
     */
    public static void injectThemeManager(FlutterModuleFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }
}
