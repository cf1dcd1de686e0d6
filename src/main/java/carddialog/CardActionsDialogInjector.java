package carddialog;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class CardActionsDialogInjector implements MembersInjector<CardActionsDialog> {
    private final Provider<ThemeManager> viewModelProvider;

    public CardActionsDialogInjector(Provider<ThemeManager> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(CardActionsDialog instance) {
        injectViewModel(instance, viewModelProvider.get());
    }


    /**
     * Assigns the injected field directly, so it must stay package-visible.
     */
    public static void injectViewModel(CardActionsDialog instance, ThemeManager navigator) {
        instance.viewModel = navigator;
    }

}
