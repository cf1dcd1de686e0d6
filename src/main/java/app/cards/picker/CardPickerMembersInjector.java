package app.cards.picker;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

/**
 * Sets the dialog's package-private fields directly, so the dialog and this class must stay in the
 * same package.
 */
public final class CardPickerMembersInjector implements MembersInjector<CardPickerDialog> {
    private final Provider<ThemeManager> routerProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CardPickerMembersInjector(Provider<ThemeManager> routerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.routerProvider = routerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(CardPickerDialog instance) {
        injectRouter(instance, routerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectRouter(CardPickerDialog instance, ThemeManager router) {
        instance.router = router;
    }

    public static void injectViewModelFactory(CardPickerDialog instance, ViewModelProvider.Factory viewModelFactory) {
        // The dialog keeps this factory in viewModelFactory2, and createAdapter passes it to
        // AccountListAdapter.
        instance.viewModelFactory2 = viewModelFactory;
    }
}
