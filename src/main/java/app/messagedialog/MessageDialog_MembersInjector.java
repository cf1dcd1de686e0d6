package app.messagedialog;

import app.theme.ThemeManager;

import na.b_2;

public final class MessageDialog_MembersInjector implements b_2<MessageDialog> {

  /**
   * Sets the package-private field directly, so the field must not be made private.
   */
  public static void injectViewModel(MessageDialog instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }
}
