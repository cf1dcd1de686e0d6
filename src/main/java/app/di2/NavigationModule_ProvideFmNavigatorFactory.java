/*
 * Dagger factory that asks a NavigationModule for a CompanyOpener on each get() and rejects a null
 * result with a NullPointerException. Each result is a new RouterCompanyOpener, but all of them
 * send commands through the one Fm Router held by that module.
 */
package app.di2;

import app.navigation.CompanyOpener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideFmNavigatorFactory implements Factory<CompanyOpener> {
    private final NavigationModule module;

    public NavigationModule_ProvideFmNavigatorFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public CompanyOpener get() {
        return provideFmNavigator(module);
    }

    public static NavigationModule_ProvideFmNavigatorFactory create(NavigationModule module) {
        return new NavigationModule_ProvideFmNavigatorFactory(module);
    }

    public static CompanyOpener provideFmNavigator(NavigationModule instance) {
        return Preconditions.checkNotNull(instance.provideFmNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
