package app.dialog2;

import javax.inject.Provider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class InputDialogFragmentInjector implements MembersInjector<InputDialogFragment> {
  private final Provider<ThemeManager> presenterProvider;

  public InputDialogFragmentInjector(Provider<ThemeManager> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InputDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Sets the package-private field directly, which is why the injector lives in the same
     * package.
     */
    public static void injectPresenter(InputDialogFragment instance, ThemeManager presenter) {
        instance.presenter = presenter;
    }
}
