/*
 * Assigns each injected dependency of ValviVelSettingsFragment through its own static method,
 * writing the package-private field directly.
 */
package ua.renlalix.cb.ui.reporting_settings;

import androidx.lifecycle.ViewModelProvider;

import app.labels.AmountLabels;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

import smartid.SmartIdHelper;

public final class ValviVelSettingsFragment_MembersInjector implements MembersInjector<ValviVelSettingsFragment> {

  @Override
  public void injectMembers(ValviVelSettingsFragment instance) {
    throw new UnsupportedOperationException();
  }
  /**
   * The factory stored here is the one onCreateView passes to ViewModelProviders, so it must be
   * assigned before the view is created.
   */
  public static void injectViewModelFactory(ValviVelSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(ValviVelSettingsFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectErrorMessageProvider(ValviVelSettingsFragment instance,
      AmountLabels errorMessageProvider) {
    instance.errorMessageProvider = errorMessageProvider;
  }

  /**
   * The SmartIdHelper stored here is what showSmartIdDialog uses to extract the QR JSON from the
   * sign data.
   */
  public static void injectQrCodeEncoder(ValviVelSettingsFragment instance,
      SmartIdHelper qrCodeEncoder) {
    instance.qrCodeEncoder = qrCodeEncoder;
  }

  public static void injectThemeManager(ValviVelSettingsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
