/*
 * Sets each injected field of TelteTorFragment through its own static method, which writes the
 * package-private field on the passed instance directly.
 */
package teltetor;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;

import events.EventBus;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class TelteTorFragmentInjector implements MembersInjector<TelteTorFragment> {

    @Override
    public void injectMembers(TelteTorFragment instance) {
        // Whole-instance injection is not supported here, so this class sets fields only through
        // the static methods below, one field per call.
        throw new UnsupportedOperationException();
    }
    public static void injectNavigator(TelteTorFragment instance, SessionClient navigator) {
        instance.navigator = navigator;
    }

    public static void injectEventBus(TelteTorFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectAdapter(TelteTorFragment instance, FeaContractAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectTheme(TelteTorFragment instance, ThemeManager theme) {
        instance.theme = theme;
    }

    public static void injectViewModelFactory(TelteTorFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
