package ui.selectdialog;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class ListDialogInjector<T extends RegularType<?>> implements MembersInjector<ListSelectDialog<T>> {

    /**
     * Writes the package-private field directly, so this injector must stay in the same package as
     * the dialog.
     */
    public static <T extends RegularType<?>> void injectTm(ListSelectDialog<T> instance, ThemeManager themeManager) {
        instance.tm = themeManager;
    }

}
