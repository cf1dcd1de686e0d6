/*
 * Assigns a dialog's themeManager field from a Provider. injectMembers takes a value from the
 * provider on each call and hands it to the static setter, which can also be called on its own
 * with a ready ThemeManager.
 */
package dialogs;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class CardLimitsDialog_MembersInjector implements MembersInjector<CardLimitsDialog> {
    private final Provider<ThemeManager> themeManagerProvider;

    public CardLimitsDialog_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
        this.themeManagerProvider = themeManagerProvider;
    }

    @Override
    public void injectMembers(CardLimitsDialog instance) {
        injectThemeManager(instance, themeManagerProvider.get());
    }

    public static void injectThemeManager(CardLimitsDialog instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }
}
