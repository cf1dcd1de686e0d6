/*
 * Dagger factory that returns a new NavigatorDelegate, the app.navigation one, from the module on
 * each get(), throwing a NullPointerException if the module yields null. All instances wrap the
 * same Fm NavigatorHolder.
 */
package app.di2;

import app.navigation.NavigatorDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideFmRouterFactory implements Factory<NavigatorDelegate> {
    private final NavigationModule module;

    public NavigationModule_ProvideFmRouterFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public NavigatorDelegate get() {
        return provideFmRouter(module);
    }

    public static NavigationModule_ProvideFmRouterFactory create(NavigationModule module) {
        return new NavigationModule_ProvideFmRouterFactory(module);
    }

    public static NavigatorDelegate provideFmRouter(NavigationModule instance) {
        return Preconditions.checkNotNull(instance.provideFmRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
