/*
 * Dagger factory holding a NavigationModule. On each get() it calls provideBoRouter through the
 * static helper, and a null result throws a NullPointerException. Since the module owns the Bo
 * Cicerone, every NavigatorDelegate from here wraps the same Bo NavigatorHolder, though each call
 * builds a new wrapper.
 */
package app.di2;

import app.navigation4.NavigatorDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideBoRouterFactory implements Factory<NavigatorDelegate> {
    private final NavigationModule module;

    public NavigationModule_ProvideBoRouterFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public NavigatorDelegate get() {
        return provideBoRouter(module);
    }

    public static NavigationModule_ProvideBoRouterFactory create(NavigationModule module) {
        return new NavigationModule_ProvideBoRouterFactory(module);
    }

    public static NavigatorDelegate provideBoRouter(NavigationModule instance) {
        return Preconditions.checkNotNull(instance.provideBoRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
