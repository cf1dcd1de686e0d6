/*
 * Writes the theme, the router and the module bridge into the FEA root's package-visible fields,
 * one static method per field. onCreateView reads all three, so each must be set before the
 * fragment's view is created.
 */
package fea;

import app.navigation2.ProfileAccountRouter;
import dagger.MembersInjector;
import theme.ThemeManager;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

/**
 * Assigns the FEA root's injected fields directly; the static inject methods are the only way to
 * fill them.
 */
public final class FeaTabsFragment_MembersInjector implements MembersInjector<FeaTabsFragment> {

    @Override
    public void injectMembers(FeaTabsFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectTheme(FeaTabsFragment instance, ThemeManager theme) {
        instance.theme = theme;
    }

    public static void injectRouter(FeaTabsFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void injectFlutterModule(FeaTabsFragment instance, ModuleChannelBridge flutterModule) {
        instance.flutterModule = flutterModule;
    }
}
