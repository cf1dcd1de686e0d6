/*
 * Static setters for the four injectable fields of RenviNorRootFragment, each writing one
 * package-private field directly, which needs this class to sit in the fragment's package.
 */
package ua.renlalix.cb.presentation.ui.credits.orders_root;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;

import galnorio.ForwardingAdapterObserver;

import theme.ThemeManager;

/**
 * Each static method assigns one package-private field of the fragment; all four must run before
 * onCreateView, which reads themeManager and viewModelFactory.
 */
public final class RenviNorRootMembersInjector implements dagger.MembersInjector<RenviNorRootFragment> {
    public static void injectAnalytics(RenviNorRootFragment instance, SessionClient analytics) {
        instance.analytics = analytics;
    }

    /**
     * ordersNavigator must be set before the first onResume or onPause, which call it without a
     * null check.
     */
    public static void injectOrdersNavigator(RenviNorRootFragment instance, ForwardingAdapterObserver ordersNavigator) {
        instance.ordersNavigator = ordersNavigator;
    }

    public static void injectThemeManager(RenviNorRootFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectViewModelFactory(RenviNorRootFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(RenviNorRootFragment instance) {
        throw new UnsupportedOperationException();
    }
}
