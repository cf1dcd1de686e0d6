/*
 * Member injector for P24AuthConfirmFragment in which injectMembers only throws
 * UnsupportedOperationException. Each static method assigns one injected field directly on the
 * given instance.
 */
package ui.p24confirm;

import androidx.lifecycle.ViewModelProvider;

import app.config.DeviceInfo;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class P24AuthConfirmFragmentInjector implements MembersInjector<P24AuthConfirmFragment> {
  @Override
  public void injectMembers(P24AuthConfirmFragment instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * Each method writes its field as given, with no null check, and they can run in any order
   * because none reads another field.
   */
  public static void injectSettings(P24AuthConfirmFragment instance, SessionData settings) {
    instance.settings = settings;
  }

  public static void injectDeviceServices(P24AuthConfirmFragment instance,
      DeviceInfo deviceServices) {
    instance.deviceServices = deviceServices;
  }

  public static void injectAppNavigator(P24AuthConfirmFragment instance,
      ProfileAccountRouter appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectTheme(P24AuthConfirmFragment instance, ThemeManager theme) {
    instance.theme = theme;
  }

  public static void injectViewModelFactory(P24AuthConfirmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
