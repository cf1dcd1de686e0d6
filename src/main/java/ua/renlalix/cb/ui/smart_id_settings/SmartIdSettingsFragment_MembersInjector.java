package ua.renlalix.cb.ui.smart_id_settings;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import app.config.CompanySession;
import app.config.SessionData;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Assigns the fragment's injected fields; they must be set before onCreateView, which uses
 * viewModelFactory, themeManager and the stores directly.
 */
public final class SmartIdSettingsFragment_MembersInjector implements MembersInjector<SmartIdSettingsFragment> {
  public static void injectCompanyHolder(SmartIdSettingsFragment instance,
      CompanySession companyHolder) {
    instance.companyHolder = companyHolder;
  }

  /**
   * The method name says key store, but it fills the smartIdKeyStore field.
   */
  public static void injectKeyStore(SmartIdSettingsFragment instance, SessionData keyStore) {
    instance.smartIdKeyStore = keyStore;
  }

  public static void injectBackPressHandler(SmartIdSettingsFragment instance,
      ProfileAccountRouter backPressHandler) {
    instance.backPressHandler = backPressHandler;
  }

  public static void injectThemeManager(SmartIdSettingsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(SmartIdSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
