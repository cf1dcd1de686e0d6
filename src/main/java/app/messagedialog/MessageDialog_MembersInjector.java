/*
 * Dagger member injector for MessageDialog: injectMembers resolves the ThemeManager provider on
 * each call and writes the result into the dialog's package-private field through the static
 * setter.
 */
package app.messagedialog;

import javax.inject.Provider;

import theme.ThemeManager;

import dagger.MembersInjector;

public final class MessageDialog_MembersInjector implements MembersInjector<MessageDialog> {
  private final Provider<ThemeManager> themeManagerProvider;

  public MessageDialog_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(MessageDialog instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }


  public static void injectThemeManager(MessageDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
