/*
 * Assigns a MessageDialog's themeManager field from a Provider. injectMembers takes a value from
 * the provider on each call and delegates to the static setter, which also accepts a ThemeManager
 * directly.
 */
package dialogs;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class MessageDialog_MembersInjector implements MembersInjector<MessageDialog> {
    private final Provider<ThemeManager> themeManagerProvider;

    public MessageDialog_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
        this.themeManagerProvider = themeManagerProvider;
    }

    @Override
    public void injectMembers(MessageDialog instance) {
        injectThemeManager(instance, themeManagerProvider.get());
    }

    public static void injectThemeManager(MessageDialog instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }
}
