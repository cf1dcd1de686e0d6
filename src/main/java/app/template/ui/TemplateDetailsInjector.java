/*
 * Dependency injector for TemplateDetailsFragment. It holds one provider per injected field, and
 * injectMembers takes a value from each provider and writes it straight into the fragment's
 * package-visible fields. The static inject methods each do a single assignment and can also be
 * called on their own. Injection has to run before the fragment builds its view, because
 * onCreateView reads the theme manager and view-model factory, and later handlers use the session
 * data and router.
 */
package app.template.ui;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import dagger.MembersInjector;
import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;
import javax.inject.Provider;

public final class TemplateDetailsInjector implements MembersInjector<TemplateDetailsFragment> {
    private final Provider<SessionData> sessionDataProvider;
    private final Provider<ProfileAccountRouter> navigatorProvider;
    private final Provider<ThemeManager> tmProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TemplateDetailsInjector(Provider<SessionData> sessionDataProvider, Provider<ProfileAccountRouter> navigatorProvider, Provider<ThemeManager> tmProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.sessionDataProvider = sessionDataProvider;
        this.navigatorProvider = navigatorProvider;
        this.tmProvider = tmProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Each provider's get is called exactly once per injection, and no assignment depends on
     * another, so their order does not matter.
     */
    @Override
    public void injectMembers(TemplateDetailsFragment instance) {
        injectSessionData(instance, sessionDataProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectTm(instance, tmProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The fragment fields are package-private, so these setters only work from the fragment's own
     * package, where this class lives.
     */
    public static void injectSessionData(TemplateDetailsFragment instance,
                                            SessionData sessionData) {
        instance.sessionData = sessionData;
    }

    public static void injectNavigator(TemplateDetailsFragment instance,
                                       ProfileAccountRouter navigator) {
        instance.navigator = navigator;
    }

    public static void injectTm(TemplateDetailsFragment instance,
                                ThemeManager tm) {
        instance.tm = tm;
    }

    public static void injectViewModelFactory(TemplateDetailsFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
