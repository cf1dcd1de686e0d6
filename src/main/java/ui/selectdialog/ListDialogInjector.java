/*
 * Dagger members injector that gives a list selection dialog its theme manager from a provider,
 * pulled again on each injection.
 */
package ui.selectdialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeManager;

public final class ListDialogInjector<T extends RegularType<?>> implements MembersInjector<ListSelectDialog<T>> {
    private final Provider<ThemeManager> themeManagerProvider;

    public ListDialogInjector(Provider<ThemeManager> themeManagerProvider) {
        this.themeManagerProvider = themeManagerProvider;
    }

    @Override
    public void injectMembers(ListSelectDialog<T> instance) {
        injectTm(instance, themeManagerProvider.get());
    }

    public static <T extends RegularType<?>> void injectTm(ListSelectDialog<T> instance, ThemeManager themeManager) {
        // Writes the field directly, which works because the field is package-private in the same
        // package.
        instance.tm = themeManager;
    }

}
