package dialogs;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Sets the injected theme field; this must happen before onCreateView, which binds it.
 */
public final class CardLimitsDialog_MembersInjector implements MembersInjector<CardLimitsDialog> {
    public static void injectViewModel(CardLimitsDialog instance, ThemeManager viewModel) {
        instance.viewModel = viewModel;
    }
}
