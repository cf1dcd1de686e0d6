/*
 * Dagger factory that asks a NavigationModule for its Dm-side DepositSignNavigator on each get()
 * and rejects a null result with a NullPointerException. Each result is a new
 * DepositSignNavigatorImpl, but all of them drive the one Dm Router the module owns.
 */
package app.di2;

import deposits.DepositSignNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideDmNavigatorFactory implements Factory<DepositSignNavigator> {
    private final NavigationModule module;

    public NavigationModule_ProvideDmNavigatorFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public DepositSignNavigator get() {
        return provideDmNavigator(module);
    }

    public static NavigationModule_ProvideDmNavigatorFactory create(NavigationModule module) {
        return new NavigationModule_ProvideDmNavigatorFactory(module);
    }

    public static DepositSignNavigator provideDmNavigator(NavigationModule instance) {
        return Preconditions.checkNotNull(instance.provideDmNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
