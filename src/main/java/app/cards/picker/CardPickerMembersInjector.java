/*
 * Fills the two injected fields of CardPickerDialog. injectMembers pulls one ThemeManager and one
 * ViewModelProvider.Factory from their providers and writes each straight into the dialog's
 * package-visible field. The static methods perform the same writes with values a caller already
 * holds.
 */
package app.cards.picker;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class CardPickerMembersInjector implements MembersInjector<CardPickerDialog> {
    private final Provider<ThemeManager> themeManagerProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CardPickerMembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.themeManagerProvider = themeManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(CardPickerDialog instance) {
        injectThemeManager(instance, themeManagerProvider.get());
        // The theme manager is written before the factory, and both are pulled fresh from their
        // providers on each call.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectThemeManager(CardPickerDialog instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectViewModelFactory(CardPickerDialog instance, ViewModelProvider.Factory viewModelFactory) {
        // The factory is stored in viewModelFactory2, the field the picker later passes to its
        // account adapter.
        instance.viewModelFactory2 = viewModelFactory;
    }
}
