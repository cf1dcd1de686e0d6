package ua.renlalix.cb.ui.tariff_plan;

import dagger.MembersInjector;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

/**
 * Field names on the fragment do not match the injected types: the session client goes into
 * analytics, the router into router and the theme manager into handler.
 */
public final class TariffPlanFragment_MembersInjector implements MembersInjector<TariffPlanFragment> {
    @Override
    public void injectMembers(TariffPlanFragment instance) {
        // Always throws; the static inject methods are the only way to fill the fields.
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(TariffPlanFragment tariffPlanFragment, SessionClient sessionClient) {
        tariffPlanFragment.analytics = sessionClient;
    }

    public static void injectRootRouter(TariffPlanFragment tariffPlanFragment, ProfileAccountRouter profileAccountRouter) {
        tariffPlanFragment.router = profileAccountRouter;
    }

    public static void injectThemeManager(TariffPlanFragment tariffPlanFragment, ThemeManager themeManager) {
        // The theme manager is stored in the field named handler.
        tariffPlanFragment.handler = themeManager;
    }

    public static void injectViewModelFactory(TariffPlanFragment tariffPlanFragment, ViewModelProvider.Factory factory) {
        tariffPlanFragment.viewModelFactory = factory;
    }
}
