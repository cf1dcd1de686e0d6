package ua.renlalix.cb.presentation.ui.payments.tabs;

import androidx.lifecycle.ViewModelProvider;

import cg.EventBus;

import dagger.MembersInjector;

import tf.ThemeManager;

import app.payments.tabs.PaymentsTabList;

/**
 * Sets the fragment's package-private fields; these must all be set before onCreateView runs.
 */
public final class PaymentsTabFragment_MembersInjector implements MembersInjector<PaymentsTabFragment> {
    public static void injectAdapter(PaymentsTabFragment instance, PaymentsTabAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectTheme(PaymentsTabFragment instance, ThemeManager theme) {
        instance.theme = theme;
    }

    public static void injectRouter(PaymentsTabFragment instance, EventBus router) {
        instance.router = router;
    }

    public static void injectTabStore(PaymentsTabFragment instance, PaymentsTabList tabStore) {
        instance.tabStore = tabStore;
    }

    public static void injectViewModelFactory(PaymentsTabFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
