package app.messagedialog;

import theme.ThemeManager;

import dagger.MembersInjector;

public final class MessageDialog_MembersInjector implements MembersInjector<MessageDialog> {

  /**
   * Sets the package-private field directly, so the field must not be made private.
   */
  public static void injectViewModel(MessageDialog instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }
}
