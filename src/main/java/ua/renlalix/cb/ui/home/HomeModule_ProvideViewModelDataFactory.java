/*
 * Dagger factory for HomeViewModelData: get() takes the current HomeActivity from its provider and
 * asks HomeModule to build the data for it. A null result from the module throws with the quoted
 * message instead of being injected.
 */
package ua.renlalix.cb.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideViewModelDataFactory implements Factory<HomeViewModelData> {
    private final HomeModule module;

    private final Provider<HomeActivity> activityProvider;

    public HomeModule_ProvideViewModelDataFactory(HomeModule module, Provider<HomeActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public HomeViewModelData get() {
        return provideViewModelData(this.module, this.activityProvider.get());
    }

    /**
     * Only wraps the module and provider; nothing is built until get() is called.
     */
    public static HomeModule_ProvideViewModelDataFactory create(HomeModule module, Provider<HomeActivity> activityProvider) {
        return new HomeModule_ProvideViewModelDataFactory(module, activityProvider);
    }

    public static HomeViewModelData provideViewModelData(HomeModule instance, HomeActivity activity) {
        return Preconditions.checkNotNull(instance.provideHomeViewModelData(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
