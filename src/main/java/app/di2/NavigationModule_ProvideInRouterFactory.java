/*
 * Dagger factory that returns a new RouterDelegate from the module's In NavigatorHolder on each
 * get(), throwing a NullPointerException on null. Every instance shares that holder, so it pairs
 * with the In-side ProfileAccountRouter.
 */
package app.di2;

import app.navigation2.RouterDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideInRouterFactory implements Factory<RouterDelegate> {
    private final NavigationModule module;

    public NavigationModule_ProvideInRouterFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public RouterDelegate get() {
        return provideInRouter(module);
    }

    public static NavigationModule_ProvideInRouterFactory create(NavigationModule module) {
        return new NavigationModule_ProvideInRouterFactory(module);
    }

    public static RouterDelegate provideInRouter(NavigationModule instance) {
        return Preconditions.checkNotNull(instance.provideInRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
