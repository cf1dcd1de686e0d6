package app.messagedialog;

import javax.inject.Provider;

import theme.ThemeManager;

import dagger.MembersInjector;

public final class MessageDialog_MembersInjector implements MembersInjector<MessageDialog> {
  private final Provider<ThemeManager> viewModelProvider;

  public MessageDialog_MembersInjector(Provider<ThemeManager> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MessageDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }


  /**
   * Sets the package-private field directly, so the field must not be made private.
   */
  public static void injectViewModel(MessageDialog instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }
}
