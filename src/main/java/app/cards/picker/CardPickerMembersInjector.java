package app.cards.picker;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Sets the dialog's package-private fields directly, so the dialog and this class must stay in the
 * same package.
 */
public final class CardPickerMembersInjector implements MembersInjector<CardPickerDialog> {
    public static void injectRouter(CardPickerDialog instance, ThemeManager router) {
        instance.router = router;
    }

    public static void injectViewModelFactory(CardPickerDialog instance, ViewModelProvider.Factory viewModelFactory) {
        // The dialog keeps this factory in viewModelFactory2, and createAdapter passes it to
        // AccountListAdapter.
        instance.viewModelFactory2 = viewModelFactory;
    }
}
