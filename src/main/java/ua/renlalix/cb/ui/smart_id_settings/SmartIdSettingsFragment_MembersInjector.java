/*
 * Fills the package-private dependency fields of SmartIdSettingsFragment from five providers.
 * injectMembers calls get() on each provider once and hands the value to the matching static
 * setter, in the order company session, key store, router, theme manager, view model factory. The
 * static setters also let a caller inject a single field without building the injector. Every
 * dependency the fragment reads in onCreateView or in its click handlers (viewModelFactory,
 * themeManager, companyHolder, smartIdKeyStore, backPressHandler) must be in place before the view
 * is created.
 */
package ua.renlalix.cb.ui.smart_id_settings;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import app.config.CompanySession;
import app.config.SessionData;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeManager;

public final class SmartIdSettingsFragment_MembersInjector implements MembersInjector<SmartIdSettingsFragment> {
  private final Provider<CompanySession> companyHolderProvider;
  private final Provider<SessionData> smartIdKeyStoreProvider;
  private final Provider<ProfileAccountRouter> backPressHandlerProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SmartIdSettingsFragment_MembersInjector(Provider<CompanySession> companyHolderProvider, Provider<SessionData> smartIdKeyStoreProvider, Provider<ProfileAccountRouter> backPressHandlerProvider, Provider<ThemeManager> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.companyHolderProvider = companyHolderProvider;
    this.smartIdKeyStoreProvider = smartIdKeyStoreProvider;
    this.backPressHandlerProvider = backPressHandlerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SmartIdSettingsFragment instance) {
    injectCompanyHolder(instance, companyHolderProvider.get());
    injectSmartIdKeyStore(instance, smartIdKeyStoreProvider.get());
    injectBackPressHandler(instance, backPressHandlerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectCompanyHolder(SmartIdSettingsFragment instance,
      CompanySession companyHolder) {
    // Plain field assignment; it works because the fragment's fields are package-private and this
    // class shares their package.
    instance.companyHolder = companyHolder;
  }

  public static void injectSmartIdKeyStore(SmartIdSettingsFragment instance, SessionData smartIdKeyStore) {
    instance.smartIdKeyStore = smartIdKeyStore;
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
