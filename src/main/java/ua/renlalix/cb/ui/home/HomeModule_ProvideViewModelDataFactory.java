package ua.renlalix.cb.ui.home;

import qa.d_2;
import qa.g_2;

import vc.a_2;

/**
 * Supplies `HomeViewModelData` from the module, with the activity taken from its provider on each
 * `get`.
 */
public final class HomeModule_ProvideViewModelDataFactory implements d_2<HomeViewModelData> {
    private final HomeModule module;

    private final a_2<HomeActivity> activityProvider;

    public HomeModule_ProvideViewModelDataFactory(HomeModule module, a_2<HomeActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public HomeViewModelData get() {
        return provideViewModelData(this.module, this.activityProvider.get());
    }

    public static HomeModule_ProvideViewModelDataFactory create(HomeModule module, a_2<HomeActivity> activityProvider) {
        return new HomeModule_ProvideViewModelDataFactory(module, activityProvider);
    }

    public static HomeViewModelData provideViewModelData(HomeModule instance, HomeActivity activity) {
        // Fails with this message if the module returns null.
        return g_2.c(instance.provideViewModelData(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
