package app.dialog2;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class InputDialogFragmentInjector implements MembersInjector<InputDialogFragment> {
    /**
     * Sets the package-private field directly, which is why the injector lives in the same
     * package.
     */
    public static void injectPresenter(InputDialogFragment instance, ThemeManager presenter) {
        instance.presenter = presenter;
    }
}
