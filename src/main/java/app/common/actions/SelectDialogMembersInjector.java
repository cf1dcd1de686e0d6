package app.common.actions;

import javax.inject.Provider;

import theme.ThemeManager;

public final class SelectDialogMembersInjector
    implements dagger.MembersInjector<SelectDialog> {
  private final Provider<ThemeManager> viewModel2Provider;

  public SelectDialogMembersInjector(Provider<ThemeManager> viewModel2Provider) {
    this.viewModel2Provider = viewModel2Provider;
  }

  @Override
  public void injectMembers(SelectDialog instance) {
    injectViewModel(instance, viewModel2Provider.get());
  }

  /**
   * Fills viewModel2, which createAdapter passes to the adapter; it must run before the view is
   * created.
   */
  public static void injectViewModel(SelectDialog instance, ThemeManager viewModel2) {
    instance.viewModel2 = viewModel2;
  }
}
