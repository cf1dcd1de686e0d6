/*
 * A Dagger members injector that fills CardActionsDialog's package-visible themeManager field.
 * injectMembers takes a value from the provider on each call and passes it to the static setter,
 * which can also be called on its own.
 */
package carddialog;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class CardActionsDialogInjector implements MembersInjector<CardActionsDialog> {
    private final Provider<ThemeManager> themeManagerProvider;

    public CardActionsDialogInjector(Provider<ThemeManager> themeManagerProvider) {
        this.themeManagerProvider = themeManagerProvider;
    }

    @Override
    public void injectMembers(CardActionsDialog instance) {
        injectThemeManager(instance, themeManagerProvider.get());
    }


    public static void injectThemeManager(CardActionsDialog instance, ThemeManager themeManager) {
        // Direct field access needs the field to stay non-private in the same package.
        instance.themeManager = themeManager;
    }

}
