package app.common.actions;

import theme.ThemeManager;

public final class SelectDialogMembersInjector
    implements dagger.MembersInjector<SelectDialog> {
  /**
   * Fills viewModel2, which createAdapter passes to the adapter; it must run before the view is
   * created.
   */
  public static void injectViewModel(SelectDialog instance, ThemeManager viewModel2) {
    instance.viewModel2 = viewModel2;
  }
}
