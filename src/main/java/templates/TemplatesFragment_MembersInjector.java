/*
 * Each injectMembers call asks every provider once, so whether instances are shared depends on the
 * providers. Each static injectX method assigns a single field and can be used on its own. They
 * can reach those fields because the fields are package-private in TemplatesFragment.
 */
package templates;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;
import dagger.MembersInjector;
import navigation.TemplatesRouter;
import theme.ThemeManager;
import javax.inject.Provider;

/**
 * Sets the injected fields of the templates list directly; all four must be set before onCreate,
 * which builds the view model from the factory.
 */
public final class TemplatesFragment_MembersInjector implements MembersInjector<TemplatesFragment> {
    private final Provider<ThemeManager> tmProvider;
    private final Provider<ProfileAccountRouter> routerProvider;
    private final Provider<TemplatesRouter> navigatorHolderProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Stores the providers without calling them; nothing is fetched until injectMembers runs.
     */
    public TemplatesFragment_MembersInjector(Provider<ThemeManager> tmProvider, Provider<ProfileAccountRouter> routerProvider, Provider<TemplatesRouter> navigatorHolderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.tmProvider = tmProvider;
        this.routerProvider = routerProvider;
        this.navigatorHolderProvider = navigatorHolderProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The order of the four steps does not matter, since each one only assigns a field. What
     * matters is that the whole call happens before onCreate.
     */
    @Override
    public void injectMembers(TemplatesFragment instance) {
        injectTm(instance, tmProvider.get());
        injectRouter(instance, routerProvider.get());
        injectNavigatorHolder(instance, navigatorHolderProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the theme manager that both the binding and the adapter use.
     */
    public static void injectTm(TemplatesFragment instance, ThemeManager tm) {
        instance.tm = tm;
    }

    public static void injectRouter(TemplatesFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    /** The router of the module whose navigator the view model switches the list type with. */
    public static void injectNavigatorHolder(TemplatesFragment instance, TemplatesRouter navigatorHolder) {
        instance.navigatorHolder = navigatorHolder;
    }

    public static void injectViewModelFactory(TemplatesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
