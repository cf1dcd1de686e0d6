package carddialog;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CardActionsDialogInjector implements MembersInjector<CardActionsDialog> {

    /**
     * Assigns the injected field directly, so it must stay package-visible.
     */
    public static void injectViewModel(CardActionsDialog instance, ThemeManager navigator) {
        instance.viewModel = navigator;
    }

}
