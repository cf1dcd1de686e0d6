/*
 * Dagger factory that returns the module's Xm ScreenSwitcher on each get(), rejecting null with a
 * NullPointerException. Each result is a new CiceroneScreenSwitcher, yet all of them send commands
 * through the same Xm Router.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.router.ScreenSwitcher;

public final class NavigationModule_ProvideXmNavigatorFactory implements Factory<ScreenSwitcher> {
    private final NavigationModule module;

    public NavigationModule_ProvideXmNavigatorFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public ScreenSwitcher get() {
        return provideXmNavigator(module);
    }

    public static NavigationModule_ProvideXmNavigatorFactory create(NavigationModule module) {
        return new NavigationModule_ProvideXmNavigatorFactory(module);
    }

    public static ScreenSwitcher provideXmNavigator(NavigationModule instance) {
        return Preconditions.checkNotNull(instance.provideXmNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
