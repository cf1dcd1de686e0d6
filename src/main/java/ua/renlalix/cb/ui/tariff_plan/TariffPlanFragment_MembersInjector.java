/*
 * Puts each of a TariffPlanFragment's four dependencies in place by writing its field directly,
 * with one static method per field. No method reads another's field, so a component can call the
 * setters in any order.
 */
package ua.renlalix.cb.ui.tariff_plan;

import dagger.MembersInjector;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

/**
 * Fills the fragment's analytics, router, themeManager and viewModelFactory fields.
 */
public final class TariffPlanFragment_MembersInjector implements MembersInjector<TariffPlanFragment> {
    @Override
    public void injectMembers(TariffPlanFragment instance) {
        throw new UnsupportedOperationException();
    }

    /**
     * Assigns the field directly rather than through a setter, so the fragment's analytics field
     * must stay reachable from this package. The same holds for router, themeManager and
     * viewModelFactory below.
     */
    public static void injectAnalytics(TariffPlanFragment tariffPlanFragment, SessionClient sessionClient) {
        tariffPlanFragment.analytics = sessionClient;
    }

    public static void injectRouter(TariffPlanFragment tariffPlanFragment, ProfileAccountRouter profileAccountRouter) {
        tariffPlanFragment.router = profileAccountRouter;
    }

    public static void injectThemeManager(TariffPlanFragment tariffPlanFragment, ThemeManager themeManager) {
        tariffPlanFragment.themeManager = themeManager;
    }

    public static void injectViewModelFactory(TariffPlanFragment tariffPlanFragment, ViewModelProvider.Factory factory) {
        tariffPlanFragment.viewModelFactory = factory;
    }
}
