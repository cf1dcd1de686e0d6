/*
 * Dagger factory that returns the module's DepositRouter on each get(), throwing a
 * NullPointerException if the module yields null. Every instance is new but wraps the same Dm
 * NavigatorHolder, so each pairs with the Dm-side navigator from this module.
 */
package app.di2;

import app.deposit.DepositRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideDmRouterFactory implements Factory<DepositRouter> {
    private final NavigationModule module;

    public NavigationModule_ProvideDmRouterFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public DepositRouter get() {
        return provideDmRouter(module);
    }

    public static NavigationModule_ProvideDmRouterFactory create(NavigationModule module) {
        return new NavigationModule_ProvideDmRouterFactory(module);
    }

    public static DepositRouter provideDmRouter(NavigationModule instance) {
        return Preconditions.checkNotNull(instance.provideDmRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
