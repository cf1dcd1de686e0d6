/*
 * Dagger factory that returns a new DelegatingRouter from the module on each get(), throwing a
 * NullPointerException on null. All results wrap the single Ek NavigatorHolder, so they all pair
 * with the Ek-side AuthLoginView.
 */
package app.di2;

import app.auth2.DelegatingRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideEkRouterFactory implements Factory<DelegatingRouter> {
    private final NavigationModule module;

    public NavigationModule_ProvideEkRouterFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public DelegatingRouter get() {
        return provideEkRouter(module);
    }

    public static NavigationModule_ProvideEkRouterFactory create(NavigationModule module) {
        return new NavigationModule_ProvideEkRouterFactory(module);
    }

    public static DelegatingRouter provideEkRouter(NavigationModule instance) {
        return Preconditions.checkNotNull(instance.provideEkRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
