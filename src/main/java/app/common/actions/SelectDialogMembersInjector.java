package app.common.actions;

import javax.inject.Provider;

import theme.ThemeManager;

public final class SelectDialogMembersInjector
    implements dagger.MembersInjector<SelectDialog> {
  private final Provider<ThemeManager> themeManagerProvider;

  public SelectDialogMembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(SelectDialog instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Fills themeManager, which createAdapter passes to the adapter; it must run before the view is
   * created.
   */
  public static void injectThemeManager(SelectDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
