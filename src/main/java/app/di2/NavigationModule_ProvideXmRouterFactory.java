/*
 * Dagger factory that returns a DelegatingNavigator from the module on each get(), throwing a
 * NullPointerException if null comes back. Each instance wraps the module's one Xm
 * NavigatorHolder, so commands from the Xm ScreenSwitcher reach it.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.router.DelegatingNavigator;

public final class NavigationModule_ProvideXmRouterFactory implements Factory<DelegatingNavigator> {
    private final NavigationModule module;

    public NavigationModule_ProvideXmRouterFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public DelegatingNavigator get() {
        return provideXmRouter(module);
    }

    public static NavigationModule_ProvideXmRouterFactory create(NavigationModule module) {
        return new NavigationModule_ProvideXmRouterFactory(module);
    }

    public static DelegatingNavigator provideXmRouter(NavigationModule instance) {
        return Preconditions.checkNotNull(instance.provideXmRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
